/*
 * Reads the text and who fields and the image URI from the FakeTextSet form, writes them to the
 * contacts adapter and to storage, then leaves editing and calls navigate(0).
 */
package galreno.icallme;

import android.net.Uri;
import android.view.View;

/**
 * Saves the edit form. editMode 0 adds a new contact and 1 updates the one at tempIndex; any
 * other value does nothing.
 */
final class SaveClickListener implements View.OnClickListener {
    private FakeTextSet settings;
    
    SaveClickListener(FakeTextSet text) {
        this.settings = text;
    }
    
    public final void onClick(View v) {
        if (this.settings.editMode == 0) {
            // imageMode 1 keeps the image URI already chosen; any other value first replaces it
            // with a fixed app resource URI.
            if (this.settings.imageMode == 1) {
                this.settings.contactsAdapter.addItem(this.settings.contactsAdapter.getCount() + 1, 
                        this.settings.textInput.getText().toString(), 
                        this.settings.whoInput.getText().toString(), 
                        this.settings.imageUri);
                // After addItem the count has grown by one, so count minus one is the new item's
                // index: with 2 items, addItem gets 3 and saveContact gets 2.
                this.settings.saveContact(this.settings.contactsAdapter.getCount() - 1,
                        this.settings.textInput.getText().toString(), 
                        this.settings.whoInput.getText().toString(),
                        this.settings.imageUri);
            }
            else {
                this.settings.imageUri = Uri.parse("android.resource://galreno.icallme/2130837601");
                this.settings.contactsAdapter.addItem(this.settings.contactsAdapter.getCount() + 1, 
                        this.settings.textInput.getText().toString(), 
                        this.settings.whoInput.getText().toString(), 
                        this.settings.imageUri);
                this.settings.saveContact(this.settings.contactsAdapter.getCount() - 1,
                        this.settings.textInput.getText().toString(), 
                        this.settings.whoInput.getText().toString(),
                        this.settings.imageUri);
            }
            this.settings.disableEditing();
            this.settings.navigate(0);
        }
        else if (this.settings.editMode == 1) {
            // Editing replaces the item at tempIndex in place and then rewrites the whole list
            // with saveContacts, whereas adding saves only the new item.
            this.settings.contactsAdapter.setItem(this.settings.tempIndex,
                    this.settings.textInput.getText().toString(),
                    this.settings.whoInput.getText().toString(),
                    this.settings.imageUri);
            this.settings.saveContacts();
            this.settings.disableEditing();
            this.settings.navigate(0);
        }
    } 
}
