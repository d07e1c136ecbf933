package galreno.icallme;

import android.view.View;

final class DefaultSoundThirdClickListener implements View.OnClickListener {
	private ReminderSet reminderSet;

	DefaultSoundThirdClickListener(ReminderSet reminderSet) {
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
