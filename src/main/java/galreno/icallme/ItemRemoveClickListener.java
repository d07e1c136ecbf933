package galreno.icallme;

import android.view.View;

final class ItemRemoveClickListener implements View.OnClickListener {

	private ReminderListAdapter3 reminderListAdapter3;

	ItemRemoveClickListener(ReminderListAdapter3 reminderListAdapter3) {
		this.reminderListAdapter3 = reminderListAdapter3;
	}

	/**
	 * Calls pickContact on the adapter's activity, which must implement PhoneEventListener.
	 */
	public final void onClick(View v) {
		PhoneEventListener ateliste = ((PhoneEventListener) reminderListAdapter3.context);
		ateliste.pickContact();

	}
}
