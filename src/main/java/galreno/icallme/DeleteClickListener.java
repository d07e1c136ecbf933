/*
 * Deletes the contact being edited. It removes the item at tempIndex from the adapter before
 * saving, so the saved list no longer holds it, then leaves editing and calls navigate(0).
 */
package galreno.icallme;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    private FakeTextSet settings;
    
    DeleteClickListener(FakeTextSet text) {
        this.settings = text;
    }
    
    public final void onClick(View v) {
        this.settings.contactsAdapter.removeAt(this.settings.tempIndex);
        this.settings.saveContacts();
        this.settings.disableEditing();
        this.settings.navigate(0);
    }
}
