/*
 * Ignores date changes while the picker is open; the chosen date is read only when OK is pressed,
 * in DatePickerOkListener.
 */
package galreno.icallme;

import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;

final class DatePickerNoOpListener implements OnDateChangedListener {

	DatePickerNoOpListener(ReminderSetDatePickListener reminderSetDatePickListener) {

	}

	@Override
	public final void onDateChanged(DatePicker view, int year, int month,
			int day) {

	}

}
