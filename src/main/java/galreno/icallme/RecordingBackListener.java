/*
 * Closes the Recording activity it was built with when the view is tapped.
 */
package galreno.icallme;

import android.view.View;

final class RecordingBackListener implements android.view.View.OnClickListener {
	
	private Recording recording;
	
	RecordingBackListener(Recording recording) {
		this.recording = recording;
	}
	
	@Override
	public void onClick(View v) {
		recording.finish();
	}
}
