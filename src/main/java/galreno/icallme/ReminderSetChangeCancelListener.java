/*
 * Cancel button listener that keeps a reference to ReminderSetChange and only finishes that
 * activity on click.
 */
package galreno.icallme;

import android.view.View;

final class ReminderSetChangeCancelListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	ReminderSetChangeCancelListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	/**
	 * Finishes the reminder screen; unsaved input on it is dropped.
	 */
	public final void onClick(View v) {
		targetActivity.finish();
	}

}
