/*
 * Deletes every checked recording on click. The static Recording.fileStates marks a checked row
 * with 1. For each such index, the file is deleted from the app's folder on external storage, and
 * the entry is dropped from fileStates and from the recording's fileNames and durations lists.
 * When no recordings remain, the shared selection flag is cleared and the record label is reset.
 */
package galreno.icallme;

import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;

final class RecordingDeleteListener implements android.view.View.OnClickListener {
	private Recording recording;

	RecordingDeleteListener(Recording recording) {
		this.recording = recording;
	}
	
	@Override
	public void onClick(View v) {
		for(int c = 0; c < Recording.fileStates.size(); c++) {
						
			Log.i(((Integer)Recording.fileStates.get(c)).toString(), "=="+c);
		
		    if((Integer)Recording.fileStates.get(c) == 1) {
				File file = new File(Environment.getExternalStorageDirectory() + "/haha/" + recording.fileNames.get(c));
				file.delete();
				// The same index must be removed from all three parallel lists.
				Recording.fileStates.remove(c);
				
				recording.fileNames.remove(c);
				recording.durations.remove(c);
				
				// Step back because removal shifts the next entry into index c. With states
				// [1,1,0], both checked rows are deleted.
				c--;
				// Notifying after each removal keeps the list view in step with the shortened
				// lists.
				recording.adapter.notifyDataSetChanged();
			}
		}
		// An empty list clears the selection and restores the default label.
		if(recording.fileNames.size() == 0){
			AppState.hasSelection = 0;
			ReminderListAdapter.recordLabel.setText(recording.getResources().getString(R.string.lbl_select_recording));
		}
	}
}
