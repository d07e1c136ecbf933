/*
 * Dialog button listener for ReminderSet that does nothing, so pressing the button only dismisses
 * the dialog.
 */
package galreno.icallme;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class ReminderSetDialogNoOpListener implements OnClickListener {

	ReminderSetDialogNoOpListener(ReminderSet reminderSet) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
	}
}
