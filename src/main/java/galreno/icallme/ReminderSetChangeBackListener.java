/*
 * Back button listener that holds the ReminderSetChange activity and finishes it when clicked; it
 * does no other work.
 */
package galreno.icallme;

import android.view.View;

final class ReminderSetChangeBackListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	ReminderSetChangeBackListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	/**
	 * Closes the reminder screen without saving anything typed on it.
	 */
	public final void onClick(View v) {
		targetActivity.finish();

	}

}
