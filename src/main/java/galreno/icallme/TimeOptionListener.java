/*
 * Receives clicks from the delay option list and from its OK and Cancel buttons. Picking an option
 * writes AppState.callDelay at once. OK keeps that delay as the new backup and shows it in
 * timeView; Cancel puts the backup back and clears listIndex and delayMinutes. Option 0 opens a
 * nested time picker dialog whose OK handler fills the hour and minute fields.
 */
package galreno.icallme;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

/**
 * Handles the time option list and its buttons. callDelay holds the delay in seconds, listIndex
 * the chosen option, and delayMinutes the minutes.
 */
final class TimeOptionListener implements DialogInterface.OnClickListener {
    final FakeTextSet settings;
    
    TimeOptionListener(FakeTextSet fakeTextSet) {
        this.settings = fakeTextSet;
    }
    
    // The delay last confirmed, which cancelling restores after the option list changed it.
    private int backup = AppState.callDelay;
    
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
        // -2 is DialogInterface.BUTTON_NEGATIVE and -1 below is BUTTON_POSITIVE; 0 to 4 are list
        // item indexes.
        case -2:
            AppState.callDelay = backup;
            this.settings.delayMinutes = -1;
            this.settings.listIndex = -1;
            break;
        case -1:
            System.out.println("this index is "+this.settings.listIndex);
            // On confirm, the current delay becomes the value a later cancel returns to.
            backup = AppState.callDelay;
            if (this.settings.listIndex == 1) { //3 sec
                settings.textAdapter.timeView.setText(Integer.toString(AppState.callDelay) 
                        + " " + settings.getResources().getString(R.string.seconds));
            }
            else if ((this.settings.listIndex >= 2) && (this.settings.listIndex < 5)){
                settings.textAdapter.timeView.setText(Integer.toString(this.settings.delayMinutes) 
                        + " " + settings.getResources().getString(R.string.minutes));
            }
            else if (this.settings.listIndex == 0) {
                // For a picked custom time of 1 h 30 min, this shows 1 with the hours string, then
                // " & ", then 30 with the minutes string.
                settings.textAdapter.timeView.setText(this.settings.delayHours + settings.getResources().getString(R.string.hours) 
                        + " & " + this.settings.delayMinutes + settings.getResources().getString(R.string.minutes));
            }
            break;
        case 0:
            LayoutInflater inflater = LayoutInflater.from(this.settings);
            final View timePicker = inflater.inflate(R.layout.picker_view, null);
            TimePicker picker = (TimePicker)timePicker.findViewById(R.id.timePicker);
            // The picker starts at 00:00 in 24-hour mode, so hours run from 0 to 23.
            picker.setIs24HourView(true);
            picker.setCurrentHour(0);
            picker.setCurrentMinute(0);
            
            new AlertDialog.Builder(this.settings)
            .setTitle(this.settings.getResources().getString(R.string.setting))
            .setView(timePicker)
            .setPositiveButton(this.settings.getResources().getString(R.string.ok), 
                    new TimePickerOkListener(this, picker))
            .setNegativeButton(this.settings.getResources().getString(R.string.cancel), 
                    new CancelDialogListener(this))
            .create()
            .show();
            break;
        case 1:
            // Each preset stores seconds in callDelay; presets 2 to 4 also store the same span in
            // minutes, e.g. 300 s and 5 min.
            AppState.callDelay = 3;
            this.settings.listIndex = 1;
            break;
        case 2:
            AppState.callDelay = 60;
            this.settings.listIndex = 2;
            this.settings.delayMinutes = 1;
            break;
        case 3:
            AppState.callDelay = 300;
            this.settings.listIndex = 3;
            this.settings.delayMinutes = 5;
            break;
        case 4:
            AppState.callDelay = 600;
            this.settings.listIndex = 4;
            this.settings.delayMinutes = 10;
            break;
        }
    }
}
