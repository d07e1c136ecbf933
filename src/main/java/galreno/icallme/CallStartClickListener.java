package galreno.icallme;

import android.view.View;

final class CallStartClickListener implements View.OnClickListener {

	private FakeCall call;

	CallStartClickListener(FakeCall call) {
		this.call = call;
	}

	@Override
	public final void onClick(View v) {
		// Fields are locked before switching back to state 0, the list.
		call.lockFields();
        call.onStateChange(0);
	}
}
