/*
 * Back button of FakeCall; finishing returns to the screen below it on the back stack.
 */
package galreno.icallme;

import android.view.View;

final class FakeCallBackListener implements View.OnClickListener {

	private FakeCall call;

	FakeCallBackListener(FakeCall fakeCall) {
		call = fakeCall;
	}

	@Override
	public final void onClick(View v) {
		// Ends the FakeCall activity; nothing is saved here first.
		call.finish();
	}
}
