/*
 * Close button of the contact editor; it takes the same two steps as the back and done buttons and
 * writes no contact data.
 */
package galreno.icallme;

import android.view.View;

final class ContactEditCloseListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	ContactEditCloseListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	/**
	 * Input focus is dropped before the screen returns to state 0.
	 */
	public final void onClick(View v) {
		targetActivity.disableFocus();
		targetActivity.onStateChange(0);
	}

}
