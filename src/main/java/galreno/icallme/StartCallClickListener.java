/*
 * Runs FakeCall's start action in a fixed order: schedule, log, leave to home, finish.
 */
package galreno.icallme;

import android.content.Intent;
import android.view.View;

/**
 * The start button of FakeCall: schedules the fake call after the chosen delay, logs it, then
 * goes to the home screen and finishes.
 */
final class StartCallClickListener implements View.OnClickListener {
	private FakeCall call;

	StartCallClickListener(FakeCall call) {
		this.call = call;
	}

	@Override
	public final void onClick(View v) {
		call.scheduleAlarm(AppState.callDelay);
		// Event code 2 with the current callType; CallEventTrackerTest shows code 2 with type 1
		// logged as a make a call action labelled celebrity.
		CallEventTracker.logCallEvent(2, AppState.callType, 0);

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		// NEW_TASK lets the home activity start as its own task instead of on top of FakeCall's.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		call.startActivity(intent);
		call.finish();
	}
}
