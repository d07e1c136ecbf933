package galreno.icallme;

import android.view.View;

final class FinishClickListener4 implements View.OnClickListener {

	private FakeCall call;

	FinishClickListener4(FakeCall fakeCall) {
		call = fakeCall;
	}

	@Override
	public final void onClick(View v) {
		// Ends the FakeCall activity; nothing is saved here first.
		call.finish();
	}
}
