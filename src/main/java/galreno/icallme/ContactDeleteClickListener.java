/*
 * Delete button of the contact editor on ReminderSetChange. editedIndex must hold the row that
 * ContactItemClickListener opened. After the removal and the save, focus is dropped and the list
 * state 0 is shown.
 */
package galreno.icallme;

import android.view.View;

final class ContactDeleteClickListener implements View.OnClickListener {

	private ReminderSetChange targetActivity;

	ContactDeleteClickListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	/**
	 * Removes the entry at editedIndex, then rewrites the stored list so the adapter and the storage
	 * stay in step.
	 */
	public final void onClick(View v) {
		targetActivity.contactAdapter.removeAt(targetActivity.editedIndex);
		targetActivity.saveContacts();
		targetActivity.disableFocus();
		targetActivity.onStateChange(0);

	}

}
