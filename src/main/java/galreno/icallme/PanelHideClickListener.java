package galreno.icallme;

import android.view.View;

final class PanelHideClickListener implements View.OnClickListener {

	private FakeCall call;

	PanelHideClickListener(FakeCall fakeCall) {
		call = fakeCall;
	}

	@Override
	public final void onClick(View v) {
		// Hiding also goes through toggleCelebrityList, so one method controls the panel.
		call.toggleCelebrityList();
	}
}
