package galreno.icallme;

import android.view.View;

final class PanelHideClickListener implements View.OnClickListener {

	private FakeCall call;

	PanelHideClickListener(FakeCall fakeCall) {
		call = fakeCall;
	}

	@Override
	public final void onClick(View v) {
		// Hiding also goes through onStart2, so one method controls the panel.
		call.onStart2();
	}
}
