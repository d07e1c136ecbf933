/*
 * Done button of the contact book; it picks no contact and leaves with the same reset as the back
 * and close buttons.
 */
package galreno.icallme;

import android.view.View;

final class ContactListDoneListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	ContactListDoneListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	/**
	 * Resets the shared recordingState to 0 before showing screen state 0.
	 */
	public final void onClick(View v) {
		AppState.recordingState = 0;
		targetActivity.onStateChange(0);
	}

}
