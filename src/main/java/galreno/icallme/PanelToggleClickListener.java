package galreno.icallme;

import android.view.View;

final class PanelToggleClickListener implements View.OnClickListener {

	private FakeCall call;

	PanelToggleClickListener(FakeCall call) {
		this.call = call;
	}

	@Override
	public final void onClick(View arg0) {
		// The toggle is delegated to toggleCelebrityList; the clicked view is not used.
		call.toggleCelebrityList();
		
	}
}
