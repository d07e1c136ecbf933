/*
 * Returns ReminderSet to its first state from a click and clears the shared
 * AppState.recordingState; the close and done handlers here do exactly the same.
 */
package galreno.icallme;

import android.view.View;

final class ReminderSetContactsBackListener implements View.OnClickListener {
	private ReminderSet reminderSet;

	ReminderSetContactsBackListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	/**
	 * Sets recordingState back to 0, then shows state 0 on ReminderSet.
	 */
	public final void onClick(View v) {
		AppState.recordingState = 0;
		reminderSet.onStateChange(0);
	}

}
