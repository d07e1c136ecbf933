package galreno.icallme;

import android.view.View;

final class SelectWhoSetClickListener implements View.OnClickListener {
	private ReminderSet reminderSet;

	SelectWhoSetClickListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	/**
	 * Clears editMode before switching the ReminderSet screen to state 2.
	 */
	public final void onClick(View v) {
		reminderSet.editMode = 0;
		reminderSet.onStateChange(2);
	}

}
