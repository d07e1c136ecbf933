/*
 * Delete button handler for ReminderSet's contact form. It relies on editedIndex pointing at the
 * contact being edited, and it saves the whole list right after the removal so the stored prefs
 * match the adapter.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Removes the contact at editedIndex, saves the list to prefs, then returns the screen to state
 * 0.
 */
final class ReminderSetContactDeleteListener implements OnClickListener {

	private ReminderSet reminderSet;

	ReminderSetContactDeleteListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	public final void onClick(View v) {
		reminderSet.contactAdapter.removeAt(reminderSet.editedIndex);
		reminderSet.saveContactsToPrefs();
		reminderSet.disableFocus();
		reminderSet.onStateChange(0);
	}

}
