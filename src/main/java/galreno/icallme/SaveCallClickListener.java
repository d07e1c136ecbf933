/*
 * Saves the contact form. In add mode it appends a contact to contactAdapter and stores it with
 * saveContact, and in edit mode it overwrites the entry at contactIndex and stores the whole list
 * with saveContacts. Each path then locks the fields and returns to state 0.
 */
package galreno.icallme;

import android.net.Uri;
import android.view.View;

final class SaveCallClickListener implements View.OnClickListener {

	private FakeCall call;

	SaveCallClickListener(FakeCall call) {
		this.call = call;
	}

	/**
	 * Any editMode other than 0 (add) or 1 (edit) does nothing and leaves the fields unlocked.
	 */
	@Override
	public final void onClick(View v) {
		//Save Fake Call Button Listener
        if( call.editMode == 0 ){
    		//from add, append a new contact
        	if( call.photoState == 1 ){
        		call.contactAdapter.addItem(
        				call.contactAdapter.getCount()+1, 
        				call.nameEdit.getText().toString(),
        				call.phoneEdit.getText().toString(),
        				call.photoUri);
        		// The index is getCount()-1 read after addItem. With 3 contacts before, it is 3,
        		// while addItem got 3+1 = 4.
        		call.saveContact(call.contactAdapter.getCount()-1,
        				call.nameEdit.getText().toString(),
        				call.phoneEdit.getText().toString(),
        				call.photoUri);
        	}else{
        		// With photoState other than 1, a fixed resource URI becomes the photo and stays
        		// in call.photoUri.
        		call.photoUri = Uri.parse("android.resource://galreno.icallme/2130837601");
        		call.contactAdapter.addItem(
        				call.contactAdapter.getCount()+1, 
        				call.nameEdit.getText().toString(),
        				call.phoneEdit.getText().toString(),
        				call.photoUri);
        		call.saveContact(call.contactAdapter.getCount()-1,
        				call.nameEdit.getText().toString(),
        				call.phoneEdit.getText().toString(),
        				call.photoUri);
        	}
            call.lockFields();
            call.onStateChange(0);
        }else if( call.editMode == 1 ){
            //Modify The Existing Item
        	call.contactAdapter.setItem(
        			call.contactIndex, 
        			call.nameEdit.getText().toString(), 
        			call.phoneEdit.getText().toString(),
        			call.photoUri);
        	call.saveContacts();
        	call.lockFields();
            call.onStateChange(0);
        }
	}
}
