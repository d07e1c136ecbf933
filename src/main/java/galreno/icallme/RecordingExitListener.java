/*
 * Finishes the held Recording activity on click, returning to the previous screen.
 */
package galreno.icallme;

import android.view.View;

final class RecordingExitListener implements android.view.View.OnClickListener {
	
	private Recording recording;
	
	RecordingExitListener(Recording recording) {
		this.recording = recording;
	}
	
	@Override
	public void onClick(View v) {
		recording.finish();
	}
}
