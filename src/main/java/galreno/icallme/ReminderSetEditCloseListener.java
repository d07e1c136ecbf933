/*
 * Holds one ReminderSet and, per click, first calls disableFocus and then onStateChange(0), so
 * focus is already gone when the state changes.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Clears focus and switches ReminderSet to state 0; identical to the back and done handlers.
 */
final class ReminderSetEditCloseListener implements OnClickListener {
	
	private ReminderSet reminderSet;
	
	ReminderSetEditCloseListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	public final void onClick(View v) {
		reminderSet.disableFocus();
		reminderSet.onStateChange(0);
	}

}
