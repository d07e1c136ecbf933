package galreno.icallme;

import android.view.View;

final class ResetAndRefreshThirdClickListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	ResetAndRefreshThirdClickListener(ReminderSetChange targetActivity) {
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
