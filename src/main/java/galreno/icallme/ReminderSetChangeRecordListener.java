/*
 * Record button handler for ReminderSetChange, using the activity's ready flag as a two-step
 * toggle. When ready is set, it applies the record path, starts recording, and changes the record
 * button to a stop icon and the state image to a headphone-on icon. It then clears ready, so any
 * later click calls resetRecorder instead.
 */
package galreno.icallme;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

/**
 * Toggles recording. It starts when the activity is ready; otherwise the recorder is reset.
 */
final class ReminderSetChangeRecordListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	ReminderSetChangeRecordListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	public final void onClick(View v) {
		ImageButton recordStateImg = (ImageButton) targetActivity.findViewById(R.id.button_record_state);
		Log.i("jiizzzzzzz", "==");

		// The record path is applied before recording starts. Clearing ready sends the next click
		// to resetRecorder.
		if (targetActivity.ready) {
			Log.i("yoyollllll", "==");
			targetActivity.applyRecordPath();
			targetActivity.setRecording(true);
			targetActivity.recordButton.setImageResource(R.drawable.ic_stop);
			recordStateImg.setImageResource(R.drawable.ic_headphone_on);
			targetActivity.ready = false;
		} else {
			targetActivity.resetRecorder();
		}
	}

}
