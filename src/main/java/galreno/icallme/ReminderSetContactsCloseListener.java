/*
 * Resets the shared AppState.recordingState and puts ReminderSet back to state 0 on a click,
 * matching the back and done handlers step for step.
 */
package galreno.icallme;

import android.view.View;

final class ReminderSetContactsCloseListener implements View.OnClickListener {
	private ReminderSet reminderSet;

	ReminderSetContactsCloseListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	/**
	 * Returns recordingState to 0, then switches ReminderSet to state 0.
	 */
	public final void onClick(View v) {
		AppState.recordingState = 0;
		reminderSet.onStateChange(0);
	}

}
