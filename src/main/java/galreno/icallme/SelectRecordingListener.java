/*
 * Chooses a recording: it prepares the file named by the button's tag to read its length, stores
 * name, flag and whole-second duration in AppState, shows the name on ReminderListAdapter's label
 * and closes the list activity.
 */
package galreno.icallme;

import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.IOException;

final class SelectRecordingListener implements android.view.View.OnClickListener {
	
	private RecordingAdapter adapter;
	
	SelectRecordingListener(RecordingAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(Environment.getExternalStorageDirectory() + "/haha/" + v.getTag().toString());
			mediaPlayer.prepare();
		} catch (IOException e) {
			// A file that cannot be played is not selected.
			Log.i("prepare() failed", "==");
			mediaPlayer.release();
			return;
		}
		AppState.selectedFile = v.getTag().toString();
		AppState.hasSelection = 1;
		// Milliseconds to whole seconds: 75500 gives 75.
		int d = mediaPlayer.getDuration()/1000;
        
		AppState.selectedDuration = d;
		ReminderListAdapter.recordLabel.setText(v.getTag().toString());
		// The player only measures the file and is released without playing.
		mediaPlayer.release();
		this.adapter.activity.finish();
		Log.i("haha===","==");
	  }
}
