package galreno.icallme;

import android.view.View;

final class ItemEditClickListener2 implements View.OnClickListener {

	private ReminderListAdapter3 reminderListAdapter3;

	ItemEditClickListener2(ReminderListAdapter3 reminderListAdapter3) {
		this.reminderListAdapter3 = reminderListAdapter3;
	}

	/**
	 * The adapter's context must implement PhoneEventListener, or this cast throws
	 * ClassCastException.
	 */
	public final void onClick(View v) {
		PhoneEventListener ateliste = ((PhoneEventListener) reminderListAdapter3.context);
		ateliste.onStateChange(0);

	}
}
