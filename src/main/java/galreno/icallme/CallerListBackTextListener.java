/*
 * Back-text handler of the caller list; like the back and close buttons, it resets the shared
 * AppState.callType and returns FakeCall to state 0.
 */
package galreno.icallme;

import android.view.View;

final class CallerListBackTextListener implements android.view.View.OnClickListener {

	@Override
	public final void onClick(View view)
	{
		// Same effect as the close button: callType 0, then state 0.
		AppState.callType = 0;
		call.onStateChange(0);
	}


	private FakeCall call;

	CallerListBackTextListener(FakeCall fakecall)
	{
		call = fakecall;

	}
}
