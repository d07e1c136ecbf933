/*
 * Done button of FakeCall's celebrity list; it toggles the list, the same action as the back and
 * close buttons.
 */
package galreno.icallme;

import android.view.View;

final class CelebrityDoneListener implements View.OnClickListener {

	private FakeCall call;

	CelebrityDoneListener(FakeCall call) {
		this.call = call;
	}

	@Override
	public final void onClick(View arg0) {
		// Leaving the list is delegated to toggleCelebrityList; the clicked view is not used.
		call.toggleCelebrityList();
		
	}
}
