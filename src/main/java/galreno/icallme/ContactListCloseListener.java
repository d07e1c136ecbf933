/*
 * Close button of the contact book; no contact is picked, so the shared recording state is
 * cleared, as the back and done buttons also do.
 */
package galreno.icallme;

import android.view.View;

final class ContactListCloseListener implements View.OnClickListener {

	private ReminderSetChange targetActivity;

	ContactListCloseListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	/**
	 * Puts recordingState back to 0, then returns the screen to state 0.
	 */
	public final void onClick(View v) {
		AppState.recordingState = 0;
		targetActivity.onStateChange(0);
	}

}
