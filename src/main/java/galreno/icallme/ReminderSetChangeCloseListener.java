/*
 * Close button listener whose single job is to finish the ReminderSetChange activity it was
 * constructed with.
 */
package galreno.icallme;

import android.view.View;

final class ReminderSetChangeCloseListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	ReminderSetChangeCloseListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	/**
	 * Closes the reminder screen on click and saves nothing first.
	 */
	public final void onClick(View v) {
		targetActivity.finish();
	}

}
