/*
 * Puts the contact form's name, phone and photo into contactAdapter and into storage, then takes
 * focus off the fields and returns the screen to state 0.
 */
package galreno.icallme;

import android.net.Uri;
import android.view.View;

/**
 * Saves the edited contact. An editMode of 0 appends a new entry and 1 replaces the entry at
 * editedIndex; any other value does nothing.
 */
final class SaveOrUpdateClickListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	SaveOrUpdateClickListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	public final void onClick(View v) {
		
		if (targetActivity.editMode == 0) { // add a new entry
		
				// With pictureMode 1 the chosen photoUri is kept; otherwise the photoUri field is
				// overwritten with a fixed resource URI, and later saves see that value too.
				if (targetActivity.pictureMode == 1) {
					// addItem gets the count read before the add plus one, and saveContact reads
					// the count again after it; if the add grows the count from 3 to 4, they
					// receive 4 and 3.
					targetActivity.contactAdapter.addItem(targetActivity.contactAdapter.getCount() + 1,
							targetActivity.nameEdit.getText().toString(), targetActivity.phoneEdit.getText()
									.toString(), targetActivity.photoUri);
					targetActivity.saveContact(targetActivity.contactAdapter.getCount() - 1,
							targetActivity.nameEdit.getText().toString(), targetActivity.phoneEdit.getText()
									.toString(), targetActivity.photoUri);
				} else {
					targetActivity.photoUri = Uri.parse("android.resource://galreno.icallme/2130837601");
					targetActivity.contactAdapter.addItem(targetActivity.contactAdapter.getCount() + 1,
							targetActivity.nameEdit.getText().toString(), targetActivity.phoneEdit.getText()
									.toString(), targetActivity.photoUri);
					targetActivity.saveContact(targetActivity.contactAdapter.getCount() - 1,
							targetActivity.nameEdit.getText().toString(), targetActivity.phoneEdit.getText()
									.toString(), targetActivity.photoUri);
				}

				targetActivity.disableFocus();

				targetActivity.onStateChange(0);
			


		} else if (targetActivity.editMode == 1) {
			// update the selected entry
			targetActivity.contactAdapter.setItem(targetActivity.editedIndex,
					targetActivity.nameEdit.getText().toString(), targetActivity.phoneEdit.getText().toString(),
					targetActivity.photoUri);
			// Edits to an existing index are persisted by saving the whole list with saveContacts,
			// not a single saveContact call.
			targetActivity.saveContacts();
			targetActivity.disableFocus();
			targetActivity.onStateChange(0);
		}
	}

}
