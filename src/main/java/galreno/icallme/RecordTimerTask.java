/*
 * Runs on ReminderSet's handler, reposting itself every second to show the time elapsed since
 * recordStartTime. At 300 seconds it calls resetRecording and stops reposting.
 */
package galreno.icallme;

import android.widget.TextView;

final class RecordTimerTask implements Runnable {
	
	private ReminderSet reminderSet;
	
	RecordTimerTask(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}
	
	public final void run() {
		TextView time = (TextView)reminderSet.findViewById(R.id.timer);
		Long tick = (System.currentTimeMillis() - reminderSet.recordStartTime);
		// Below the 300 s cap, minutes stay between 0 and 4, so the fixed leading "0" always gives
		// two digits.
		Long min = tick/1000/60;
		
		Long sec = tick/1000%60;
		if(tick/1000 >= 300) {
			reminderSet.resetRecording();
		} else {
			// Shown as mm:ss with the seconds padded to two digits, e.g. 67 s gives "01:07".
			if(sec < 10) {
				time.setText("     0" + min + ":0" + sec);
			} else {
				time.setText("     0" + min + ":" + sec);
			}
			reminderSet.handler.postDelayed(this, 1000);
		}
	}

}
