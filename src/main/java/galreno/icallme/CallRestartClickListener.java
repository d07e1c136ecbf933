package galreno.icallme;

import android.view.View;

final class CallRestartClickListener implements View.OnClickListener {

	private FakeCall call;

	CallRestartClickListener(FakeCall call) {
		this.call = call;
	}

	@Override
	public final void onClick(View v) {
		// Same steps as starting: lock the fields, then return to the list.
		call.lockFields();
        call.onStateChange(0);
	}
}
