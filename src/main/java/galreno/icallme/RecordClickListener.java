/*
 * Toggles recording on ReminderSet. When the shared idle flag is set, it prepares the recording
 * file, starts recording, swaps the toggle and pause images and clears idle. Otherwise it hands
 * over to resetRecording.
 */
package galreno.icallme;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

final class RecordClickListener implements OnClickListener {

	private ReminderSet reminderSet;

	RecordClickListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	public final void onClick(View v) {
		ImageButton pause = (ImageButton) reminderSet.findViewById(R.id.set_recording_toggle);
		Log.i("jiizzzzzzz", "==");
		if (reminderSet.idle) {
			Log.i("yoyollllll", "==");
			reminderSet.prepareRecordingFile();
			reminderSet.setRecording(true);
			reminderSet.recordToggle.setImageResource(R.drawable.ic12);
			pause.setImageResource(R.drawable.square);
			reminderSet.idle = false;
		} else {
			reminderSet.resetRecording();
		}
	}
}
