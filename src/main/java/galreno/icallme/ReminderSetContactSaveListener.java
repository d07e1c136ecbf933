/*
 * Save button handler for ReminderSet's contact form. It reads the name and phone fields and the
 * activity's photoUri, writes them to contactAdapter and persists them, then disables focus and
 * returns the screen to state 0. editMode chooses between adding and editing. For a new contact,
 * photoMode decides whether the picked photo or the default profile image is stored.
 */
package galreno.icallme;

import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Saves the contact form. editMode 0 adds a new contact and 1 overwrites the one at
 * editedIndex; both then clear focus and go to state 0. Other values do nothing.
 */
final class ReminderSetContactSaveListener implements OnClickListener {
	
	private ReminderSet reminderSet;
	
	ReminderSetContactSaveListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	public final void onClick(View v) {
		if (reminderSet.editMode == 0) {
			if(reminderSet.photoMode == 1) {
				// addItem receives the count plus one; saveContact receives the count minus one,
				// read after addItem.
				reminderSet.contactAdapter.addItem(reminderSet.contactAdapter.getCount()+1, 
						reminderSet.recipientNameField.getText().toString(),
						reminderSet.recipientPhoneField.getText().toString(),
						reminderSet.photoUri);
				reminderSet.saveContact(reminderSet.contactAdapter.getCount()-1,
						reminderSet.recipientNameField.getText().toString(),
						reminderSet.recipientPhoneField.getText().toString(),
						reminderSet.photoUri);
			} else {
				// Without a picked photo (photoMode not 1), the default profile drawable URI is
				// stored.
				reminderSet.photoUri = Uri.parse("android.resource://galreno.icallme/" + R.drawable.default_profile);
				reminderSet.contactAdapter.addItem(reminderSet.contactAdapter.getCount()+1, 
						reminderSet.recipientNameField.getText().toString(),
						reminderSet.recipientPhoneField.getText().toString(),
						reminderSet.photoUri);
				reminderSet.saveContact(reminderSet.contactAdapter.getCount()-1,
						reminderSet.recipientNameField.getText().toString(),
						reminderSet.recipientPhoneField.getText().toString(),
						reminderSet.photoUri);
			}
			reminderSet.disableFocus();
			reminderSet.onStateChange(0);
		}
		else if (reminderSet.editMode == 1) {
			// Editing keeps photoUri exactly as it is on the activity, with no default
			// substituted, and it needs editedIndex to be a valid position.
			reminderSet.contactAdapter.setItem(reminderSet.editedIndex,
					reminderSet.recipientNameField.getText().toString(), 
					reminderSet.recipientPhoneField.getText().toString(), 
					reminderSet.photoUri);
			// This path saves the whole contact list, while the add path uses saveContact.
			reminderSet.saveContactsToPrefs();
			reminderSet.disableFocus();
			reminderSet.onStateChange(0);
		}
	}

}
