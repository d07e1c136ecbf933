/*
 * Add button of ReminderSetChange's contact book; it works directly on the activity's editMode and
 * screen state.
 */
package galreno.icallme;

import android.view.View;

final class ContactAddClickListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	ContactAddClickListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	/**
	 * Clearing editMode makes the later save add a new entry. Then state 2 is shown.
	 */
	public final void onClick(View v) {
		targetActivity.editMode = 0;
		targetActivity.onStateChange(2);
	}

}
