/*
 * Back button of the FakeCall caller editor; it locks the edit fields and returns FakeCall to
 * state 0.
 */
package galreno.icallme;

import android.view.View;

final class CallerEditBackListener implements View.OnClickListener {

	private FakeCall call;

	CallerEditBackListener(FakeCall call) {
		this.call = call;
	}

	@Override
	public final void onClick(View v) {
		// Fields are locked before switching back to state 0, the list.
		call.lockFields();
        call.onStateChange(0);
	}
}
