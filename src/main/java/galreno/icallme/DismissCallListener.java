/*
 * Decline button of the incoming call screen. Unlike answering, it finishes IncomeCall after
 * stopping the vibrator in mode 1 or the ringtone in mode 2.
 */
package galreno.icallme;

import android.view.View;

final class DismissCallListener implements View.OnClickListener {
	private IncomeCall call;
	
	DismissCallListener(IncomeCall incomeCall) {
		this.call = incomeCall;
	}
	
	@Override
	public void onClick(View v) {
		// Silence the alert for the current ringer mode before closing; other modes skip both
		// steps.
		if(this.call.ringerMode == 1) { // vibrate 
			this.call.vibrator.cancel();
		}
		if(this.call.ringerMode == 2) { // ringtone 
			this.call.ringtone.stop();
		}
		call.finish();
	}
}
