/*
 * Keeps the ReminderSet it was built with; on each click disableFocus runs before
 * onStateChange(0), so the state switch happens with focus already cleared.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Clears focus and switches ReminderSet to state 0; identical to the done and close handlers.
 */
final class ReminderSetEditBackListener implements OnClickListener {
	
	private ReminderSet reminderSet;
	
	ReminderSetEditBackListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	public final void onClick(View v) {
		reminderSet.disableFocus();
		reminderSet.onStateChange(0);
	}

}
