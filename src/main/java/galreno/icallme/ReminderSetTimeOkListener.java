/*
 * Copies the time in a TimePicker into a TextView as two-digit hours and minutes when the dialog's
 * OK button is pressed. The picker and the target view are fixed at construction and read only at
 * click time, so the text shows whatever the picker holds at that moment.
 */
package galreno.icallme;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.TextView;
import android.widget.TimePicker;

final class ReminderSetTimeOkListener implements OnClickListener {

	private final TimePicker td;
	private final TextView tv;

	/**
	 * The picker becomes td and the target view becomes tv; nothing else is kept.
	 */
	ReminderSetTimeOkListener(
			ReminderSetTimePickListener reminderSetTimePickListener,
			TimePicker tpkr, TextView target) {
		this.td = tpkr;
		this.tv = target;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The hour is 0 to 23 and the minute is 0 to 59.
		int h = td.getCurrentHour();
		int m = td.getCurrentMinute();

		System.out.println("++++++++++++++++++++++"+td.getCurrentHour());
		// Values below 10 get a leading zero: 9 and 5 give 09:05, and 14 and 30 give 14:30.
		if(h < 10 && m < 10){
			tv.setText("0"+h+":"+"0"+m);
		}else if(h < 10 && m >= 10){
			tv.setText("0"+h+":"+m);
		}else if(h >= 10 && m < 10){
			tv.setText(h+":"+"0"+m);
		}else{
			tv.setText(h+":"+m);
		}
		
	}

}
