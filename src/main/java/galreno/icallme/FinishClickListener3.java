package galreno.icallme;

import android.view.View;

final class FinishClickListener3 implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	FinishClickListener3(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	/**
	 * Closes the reminder screen without saving anything typed on it.
	 */
	public final void onClick(View v) {
		targetActivity.finish();

	}

}
