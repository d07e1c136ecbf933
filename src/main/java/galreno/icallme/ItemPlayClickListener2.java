package galreno.icallme;

import android.view.View;

final class ItemPlayClickListener2 implements View.OnClickListener {

	private ReminderListAdapter3 reminderListAdapter3;

	ItemPlayClickListener2(ReminderListAdapter3 reminderListAdapter3) {
		this.reminderListAdapter3 = reminderListAdapter3;
	}

	/**
	 * Calls toggleCelebrityList on the adapter's activity; the cast fails unless it implements
	 * PhoneEventListener.
	 */
	public final void onClick(View v) {

		PhoneEventListener ateliste = ((PhoneEventListener) reminderListAdapter3.context);
		ateliste.toggleCelebrityList();

	}

}
