/*
 * Close button of the caller editor; FakeCall's fields are locked and the screen returns to state
 * 0.
 */
package galreno.icallme;

import android.view.View;

final class CallerEditCloseListener implements View.OnClickListener {

	private FakeCall call;

	CallerEditCloseListener(FakeCall call) {
		this.call = call;
	}

	@Override
	public final void onClick(View v) {
		// Same steps as the back button: lock the fields, then return to the list.
		call.lockFields();
        call.onStateChange(0);
	}
}
