/*
 * Done button of the contact editor; no save call is made here, only the focus reset and the
 * return to state 0.
 */
package galreno.icallme;

import android.view.View;

final class ContactEditDoneListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	ContactEditDoneListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	/**
	 * Clears input focus first, then brings the screen back to state 0.
	 */
	public final void onClick(View v) {
		targetActivity.disableFocus();
		targetActivity.onStateChange(0);
	}
}
