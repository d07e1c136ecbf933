/*
 * Per-second tick while recording. It measures the time since recording.startTime, shows it as
 * 00:SS in the time text, and reposts itself on recording.handler. When the whole-seconds count
 * reaches 20, it calls saveNewRecording instead and stops reposting.
 */
package galreno.icallme;

import android.widget.TextView;

final class RecordingTimerRunnable implements Runnable {
private Recording recording;
	
	RecordingTimerRunnable(Recording recording) {
		this.recording = recording;
	}
	
	@Override
	public void run() {
		TextView timeText = (TextView) recording.findViewById(R.id.Recording_Horizontal_Time);
		Long millis = System.currentTimeMillis()-recording.startTime;
        
		Long minutes = millis / 1000 / 60;
		// Whole seconds within the minute; the loop ends only on an exact 20.
		Long sec = millis / 1000 % 60;
	
		// recordings are limited to 20 seconds
		if(sec == 20){
			recording.saveNewRecording();
		} else{
			if(sec < 10){
				// Seconds below 10 get a leading zero, so 7 shows as 00:07.
				timeText.setText("         "+"00:" + "0"+sec);
			}
			else{
				timeText.setText("         "+"00:" + sec);
			}
		    recording.handler.postDelayed(this, 1000);
		}
	}
}
