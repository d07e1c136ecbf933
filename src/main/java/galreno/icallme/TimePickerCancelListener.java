/*
 * Handles the time dialog's Cancel button by doing nothing; the dialog closes on its own, so the
 * target text stays unchanged.
 */
package galreno.icallme;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class TimePickerCancelListener implements OnClickListener {

	TimePickerCancelListener(
			ReminderSetTimePickListener reminderSetTimePickListener) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
	}
}
