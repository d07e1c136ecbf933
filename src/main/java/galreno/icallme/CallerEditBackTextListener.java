/*
 * Back-text handler of the caller editor; it takes the same lock-then-state-0 steps as the back
 * and close buttons.
 */
package galreno.icallme;

import android.view.View;

final class CallerEditBackTextListener implements View.OnClickListener {

	private FakeCall call;

	CallerEditBackTextListener(FakeCall call) {
		this.call = call;
	}

	@Override
	public final void onClick(View arg0) {
        // Locks the fields first, then returns to the list state.
        call.lockFields();
        call.onStateChange(0);
	}
}
