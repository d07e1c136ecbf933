package galreno.icallme;

import android.view.View;

final class PanelShowClickListener implements View.OnClickListener {
	private FakeCall call;

	PanelShowClickListener(FakeCall call) {
		this.call = call;
	}

	/**
	 * Showing the panel goes through toggleCelebrityList, like the other panel listeners.
	 */
	@Override
	public final void onClick(View v) {
		// Panel Listener
		call.toggleCelebrityList();
	}
}
