/*
 * Done button listener that holds ReminderSetChange and finishes it when clicked, without any
 * other step.
 */
package galreno.icallme;

import android.view.View;

final class ReminderSetChangeDoneListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	ReminderSetChangeDoneListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	/**
	 * Closes the reminder screen; no edits are written before it finishes.
	 */
	public final void onClick(View v) {
		targetActivity.finish();
	}

}
