/*
 * Holds its ReminderSet and delegates each click to it, matching the refresh and reload listeners,
 * which run the same code.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Runs ReminderSet's toggleCelebrityList whenever it is clicked.
 */
final class ReminderSetUpdateListener implements OnClickListener {
	
	private ReminderSet reminderSet;
	
	ReminderSetUpdateListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}
	
	@Override
	public final void onClick(View v) {
		reminderSet.toggleCelebrityList();
	}

}
