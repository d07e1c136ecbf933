/*
 * Close button of the caller list; it writes callType 0 to the shared AppState and returns
 * FakeCall to state 0.
 */
package galreno.icallme;

import android.view.View;

final class CallerListCloseListener implements android.view.View.OnClickListener {

	@Override
	public final void onClick(View view)
	{
		// Set before onStateChange so the new state sees callType 0.
		AppState.callType = 0;
		call.onStateChange(0);
	}


	private FakeCall call;

	CallerListCloseListener(FakeCall fakecall)
	{
		call = fakecall;

	}
}
