/*
 * Wraps one ReminderSet; a click clears its focus through disableFocus and only afterwards asks
 * for state 0, the same order the back and close handlers use.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Clears focus and switches ReminderSet to state 0; identical to the back and close handlers.
 */
final class ReminderSetEditDoneListener implements OnClickListener {
	
	private ReminderSet reminderSet;
	
	ReminderSetEditDoneListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	public final void onClick(View v) {
		reminderSet.disableFocus();
		reminderSet.onStateChange(0);
	}

}
