package galreno.icallme;

import android.view.View;

final class FakeCallSecondaryListener implements android.view.View.OnClickListener {

	@Override
	public final void onClick(View view)
	{
		// Same effect as the primary button: callType 0, then state 0.
		AppState.callType = 0;
		call.onStateChange(0);
	}


	private FakeCall call;

	FakeCallSecondaryListener(FakeCall fakecall)
	{
		call = fakecall;

	}
}
