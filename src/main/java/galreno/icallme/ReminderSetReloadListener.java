/*
 * Keeps the ReminderSet it was built with and delegates every click to it, just as the refresh and
 * update listeners do.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Runs ReminderSet's toggleCelebrityList whenever it is clicked.
 */
final class ReminderSetReloadListener implements OnClickListener {

	private ReminderSet reminderSet;

	ReminderSetReloadListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	@Override
	public final void onClick(View v) {
		reminderSet.toggleCelebrityList();
	}

}
