/*
 * Copies the picker's date into a TextView when the date dialog's OK button is pressed.
 */
package galreno.icallme;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.DatePicker;
import android.widget.TextView;

final class DatePickerOkListener implements OnClickListener {

	private final DatePicker datePicker;
	private final TextView dateView;

	DatePickerOkListener(ReminderSetDatePickListener reminderSetDatePickListener,
			DatePicker datePicker, TextView dateView) {
		this.datePicker = datePicker;
		this.dateView = dateView;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int year = datePicker.getYear();
		// DatePicker months count from 0, so one is added before display; month 0 and day 9 give
		// "1,9," followed by the year.
		int month = datePicker.getMonth();
		int day = datePicker.getDayOfMonth();

		// Update the Date Autometically From Date Setting
		dateView.setText(""+(month+1)+","+day+","+year);
	}
}
