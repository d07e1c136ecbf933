package galreno.icallme;

import android.view.View;

final class DeleteCallClickListener implements View.OnClickListener {

	private FakeCall call;

	DeleteCallClickListener(FakeCall call) {
		this.call = call;
	}

	@Override
	public final void onClick(View arg0) {
		//Delete The Item With ListId
        call.contactAdapter.removeAt(call.contactIndex);
        // Saved right after removal so the stored list matches the adapter.
        call.saveContacts();
        //reset and back to list
        call.lockFields();
        call.onStateChange(0);
	}
}
