/*
 * Close button of FakeCall's celebrity list; the clicked view is not looked at, and the list is
 * toggled.
 */
package galreno.icallme;

import android.view.View;

final class CelebrityCloseListener implements View.OnClickListener {
	private FakeCall call;

	CelebrityCloseListener(FakeCall call) {
		this.call = call;
	}

	/**
	 * Closing the celebrity list goes through toggleCelebrityList, like its other bar buttons.
	 */
	@Override
	public final void onClick(View v) {
		call.toggleCelebrityList();
	}
}
