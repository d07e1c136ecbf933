/*
 * Finishes the ReminderSet activity on each click of its registered view, like the back, done and
 * exit listeners.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

final class ReminderSetCloseListener implements OnClickListener {

	private ReminderSet reminderSet;

	ReminderSetCloseListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	@Override
	public final void onClick(View v) {
		reminderSet.finish();
	}

}
