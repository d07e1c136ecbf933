/*
 * Click listener that holds its ReminderSet; it shares its behaviour with the reload and update
 * listeners, which call the same method.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Runs ReminderSet's toggleCelebrityList whenever it is clicked.
 */
final class ReminderSetRefreshListener implements OnClickListener {

	private ReminderSet reminderSet;

	ReminderSetRefreshListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	@Override
	public final void onClick(View view) {
		reminderSet.toggleCelebrityList();
	}
}
