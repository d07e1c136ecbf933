/*
 * Handles clicks in the call-interval dialog. List items 0 to 4 pick a delay, storing it in
 * seconds in AppState.callDelay and a choice code in call.selectedId, while the positive and
 * negative buttons confirm or undo it. Item 0 opens a second dialog with a 24-hour TimePicker
 * whose buttons get this listener. Confirming keeps the delay as previousValue and writes a label
 * into headerAdapter.timeValue, and cancelling restores previousValue.
 */
package galreno.icallme;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

final class IntervalDialogListener implements DialogInterface.OnClickListener {

	final FakeCall call;

	IntervalDialogListener(FakeCall call) {
		this.call = call;
	}

	// The interval last confirmed, which cancelling restores after the dialog changed it.
	private int previousValue = AppState.callDelay;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        switch (which){
        case 0:
            //selected custom
            LayoutInflater factory = LayoutInflater.from(call);
            View timePickerView = factory.inflate(R.layout.date_picker, null);
            TimePicker timePicker = (TimePicker) timePickerView.findViewById(R.id.timePicker);
            timePicker.setIs24HourView(true);
            
            // The picker starts at 0:00 each time the custom item is picked, not at the current
            // delay.
            timePicker.setCurrentHour(0);
            timePicker.setCurrentMinute(0);
            new AlertDialog.Builder(call)
            .setTitle(call.getResources().getString(R.string.reminder_list_timer2))
            .setView(timePickerView)
            .setPositiveButton(call.getResources().getString(R.string.alert_ok), new CustomDelayConfirmListener(this,timePicker))
            .setNegativeButton(call.getResources().getString(R.string.alert_cancel), new CustomDelayCancelListener(this))
            .create().show();
            break;
        // This case sets no selectedIndex, because the confirm branch builds the label for choice
        // 1 from callDelay instead.
        case 1:
            //selected 3 sec
            AppState.callDelay=3;
            call.selectedId = 1;
            break;
        // A selectedId of -1 matches no branch of the confirm case, so a later confirm leaves the
        // label's old text.
        case DialogInterface.BUTTON_NEGATIVE:
            //canceled
        	call.selectedId = -1;
        	call.selectedIndex = -1;
        	AppState.callDelay=previousValue;
            break;
        case 2:
            //selected 1 min
            AppState.callDelay=60;
            call.selectedId = 2;
        	// selectedIndex holds the minute count shown in the label, while callDelay holds
        	// seconds, e.g. 5 min gives 300.
        	call.selectedIndex = 1;
        	break;
        case 3:
            //selected 5 min
            AppState.callDelay=300;
            call.selectedId = 3;
        	call.selectedIndex = 5;
        	break;
        case 4:
            //selected 10 min
            AppState.callDelay=600;
            call.selectedId = 4;
        	call.selectedIndex = 10;
        	break;
        case DialogInterface.BUTTON_POSITIVE:
            //confirmed, show the chosen interval
            System.out.println("this index is " + call.selectedId);
            // Saving previousValue here makes the confirmed delay the one a later cancel returns
            // to.
            previousValue = AppState.callDelay;
            // selectedId picks the label. 1 shows the seconds in callDelay, 2 to 4 show the minute
            // count in selectedIndex, and 0 joins selectedRow and selectedIndex, which this
            // listener does not set for the custom choice.
            if( call.selectedId == 1){
                //3 sec
                call.headerAdapter.timeValue.setText( Integer.toString(AppState.callDelay) +" "+ call.getResources().getString( R.string.reminder_list_timer4 ) );
            }else if( call.selectedId >= 2  && call.selectedId < 5){
                //1 min, 5 min, 10 min
                call.headerAdapter.timeValue.setText( Integer.toString(call.selectedIndex) +" "+ call.getResources().getString( R.string.reminder_list_timer3 ) );
            }else if( call.selectedId == 0){
                //custom
                call.headerAdapter.timeValue.setText( Integer.toString(call.selectedRow) + call.getResources().getString( 2131034121 )+" & "+ Integer.toString(call.selectedIndex) + call.getResources().getString( R.string.reminder_list_timer3 ) );
            }
            break;
		default:
			break;
        }
		
	}
}
