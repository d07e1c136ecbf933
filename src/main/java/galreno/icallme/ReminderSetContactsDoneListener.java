/*
 * Handles a click by clearing AppState.recordingState, which other screens also read, and then
 * asking ReminderSet for state 0; back and close behave alike.
 */
package galreno.icallme;

import android.view.View;

final class ReminderSetContactsDoneListener implements View.OnClickListener {
	private ReminderSet reminderSet;

	ReminderSetContactsDoneListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	/**
	 * Resets the shared recordingState to 0 before ReminderSet switches to state 0.
	 */
	public final void onClick(View v) {
		AppState.recordingState = 0;
		reminderSet.onStateChange(0);
	}

}
