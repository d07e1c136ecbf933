/*
 * Answer button of the incoming call screen: stops the vibrator in ringer mode 1 or the ringtone
 * in mode 2, then shows IncomeCall's call screen.
 */
package galreno.icallme;

import android.view.View;

final class AnswerCallListener implements View.OnClickListener {
	private IncomeCall call;
	
	AnswerCallListener(IncomeCall incomeCall) {
		this.call = incomeCall;
	}
	
	@Override
	public void onClick(final View v) {
		// Silence the alert first, then switch to the call screen rather than finishing.
		if(this.call.ringerMode == 1) { // vibrate 
			this.call.vibrator.cancel();
		}
		if(this.call.ringerMode == 2) { // ringtone 
			this.call.ringtone.stop();
		}
		call.showCallScreen();
	}
}
