/*
 * Back button of FakeCall's celebrity list; every click is passed to toggleCelebrityList.
 */
package galreno.icallme;

import android.view.View;

final class CelebrityBackListener implements View.OnClickListener {

	private FakeCall call;

	CelebrityBackListener(FakeCall fakeCall) {
		call = fakeCall;
	}

	@Override
	public final void onClick(View v) {
		// Leaving the celebrity list goes through toggleCelebrityList, which opened it.
		call.toggleCelebrityList();
	}
}
