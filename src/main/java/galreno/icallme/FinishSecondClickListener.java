package galreno.icallme;

import android.view.View;

final class FinishSecondClickListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	FinishSecondClickListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	/**
	 * Closes the reminder screen; no edits are written before it finishes.
	 */
	public final void onClick(View v) {
		targetActivity.finish();
	}

}
