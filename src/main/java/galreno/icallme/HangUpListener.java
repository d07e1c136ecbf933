/*
 * Click handler for the incoming call screen's hang-up button. It stops the call's per-second tick
 * and logs an end event with the elapsed seconds: the second argument is 0 for a call ended by
 * 0:20, which also sets callHelper.declined, and 1 otherwise. It then posts the call's finishTask.
 */
package galreno.icallme;

import android.os.Handler;
import android.view.View;

final class HangUpListener implements android.view.View.OnClickListener {
	private IncomeCall call;
	
	HangUpListener(IncomeCall call) {
		this.call = call;
	}

	@Override
	public void onClick(View v) {
		// Stop the tick first so elapsedSeconds is final before it is judged.
		this.call.handler.removeCallbacks(this.call.tickTask);
		// ended within its first 20 seconds
		if(this.call.elapsedSeconds <= 20 && this.call.elapsedMinutes == 0) {
			this.call.callHelper.declined = true;
			CallEventTracker.logCallEvent(3, 0, this.call.elapsedSeconds);
		}
		else {
			// Only elapsedSeconds is passed, so hanging up at 1:05 logs 5.
			CallEventTracker.logCallEvent(3, 1, this.call.elapsedSeconds);
		}
        Handler handlerFinish = new Handler(); 
        handlerFinish.removeCallbacks(this.call.finishTask);
        // A zero delay still defers finishTask until this click handler returns.
        handlerFinish.postDelayed(this.call.finishTask, 0);
	}
}
