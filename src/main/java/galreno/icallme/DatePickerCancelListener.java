/*
 * Handles the date dialog's Cancel button by doing nothing; the AlertDialog closes itself, so the
 * date text stays unchanged.
 */
package galreno.icallme;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class DatePickerCancelListener implements OnClickListener {

	DatePickerCancelListener(ReminderSetDatePickListener reminderSetDatePickListener) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
	}
}
