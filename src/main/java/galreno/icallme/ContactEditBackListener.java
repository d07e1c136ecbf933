/*
 * Back button of ReminderSetChange's contact editor; it neither saves nor removes an entry and
 * only leaves the editor for state 0.
 */
package galreno.icallme;

import android.view.View;

final class ContactEditBackListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	ContactEditBackListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	/**
	 * Drops input focus first, then returns the screen to state 0.
	 */
	public final void onClick(View v) {
		targetActivity.disableFocus();
		targetActivity.onStateChange(0);
	}

}
