/*
 * Tapping the view finishes the Recording activity passed to the constructor.
 */
package galreno.icallme;

import android.view.View;

final class RecordingCloseListener implements android.view.View.OnClickListener {
	
	private Recording recording;
	
	RecordingCloseListener(Recording recording) {
		this.recording = recording;
	}
	
	@Override
	public void onClick(View v) {
		recording.finish();
	}
}
