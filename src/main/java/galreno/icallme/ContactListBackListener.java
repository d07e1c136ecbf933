/*
 * Back button of ReminderSetChange's contact book; it leaves without choosing a contact, with the
 * same steps as the close and done buttons.
 */
package galreno.icallme;

import android.view.View;

final class ContactListBackListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	ContactListBackListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	/**
	 * Sets the shared recordingState back to 0, then switches the screen to state 0.
	 */
	public final void onClick(View v) {
		AppState.recordingState = 0;
		targetActivity.onStateChange(0);
	}

}
