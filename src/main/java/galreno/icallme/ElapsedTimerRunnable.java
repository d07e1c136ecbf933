package galreno.icallme;

import android.widget.TextView;

/**
 * Shows the elapsed recording time and re-posts itself every second on the activity's handler.
 * Removing it from that handler stops it.
 */
final class ElapsedTimerRunnable implements Runnable {

	private ReminderSetChange reminderSetChange;

	ElapsedTimerRunnable(ReminderSetChange reminderSetChange) {
		this.reminderSetChange = reminderSetChange;
	}

	public final void run() {

		TextView textRecordState = (TextView) reminderSetChange.findViewById(R.id.textView_record_state);
		Long updatedTime = System.currentTimeMillis() - reminderSetChange.recordStartTime;
		// For example, 75000 ms gives 1 minute and 15 seconds, shown as "01:15".
		Long updatedMinutes = updatedTime / 1000 / 60;
		Long updatedSeconds = (updatedTime / 1000) % 60;

		// Stops the recording on its own after five minutes.
		if (updatedTime / 1000 >= 300)
			reminderSetChange.resetRecorder();
		else {

			// Seconds below 10 get a leading zero, e.g. "00:07".
			if (updatedSeconds < 10)
				textRecordState.setText("     0" + updatedMinutes + ":0" + updatedSeconds);
			else
				textRecordState.setText("     0" + updatedMinutes + ":" + updatedSeconds);

			// Update the elapsed time again in one second
			reminderSetChange.handler.postDelayed(this, 1000);
		}
	}

}
