/*
 * Plays or stops one row's recording from external storage when its play button is tapped. It
 * shares startTime, durationSeconds, playing, progressBar and handler with
 * PlaybackProgressRunnable, which reads them every second. The button's hidden text is the per-row
 * switch: "0" starts a new MediaPlayer and schedules the runnable, "1" calls stopPlayback.
 */
package galreno.icallme;

import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import java.io.IOException;

final class PlaybackClickListener implements android.view.View.OnClickListener {
	private RecordingAdapter adapter;
	private MediaPlayer player;
	private Button playButton;
	private Runnable progressUpdater;
	private int position;
	ProgressBar progressBar;
	int durationSeconds;
	Handler handler;
	
	int playing;
	
	Long startTime;

	PlaybackClickListener(RecordingAdapter adapterIn) {
		this.adapter = adapterIn;
		this.playing = 0;
		this.handler = new Handler();
		progressUpdater = new PlaybackProgressRunnable(this);
	}
	
	/**
	 * Needs a started player. Removing pending updates first keeps a queued tick from calling
	 * stopPlayback again; the button and bar then go back to "0" and 0.
	 */
	public void stopPlayback() {
		handler.removeCallbacks(progressUpdater);
		player.release();
		player = null;
		this.playing = 0;

		playButton.setText("0");
		progressBar.setProgress(0);
	}

	@Override
	public void onClick(final View view) {
		playButton = (Button)view;
		Object tag = view.getTag();
		position = Integer.valueOf(tag.toString());
		progressBar = (ProgressBar) adapter.progressBars.get(position);
		// Whole seconds of the recording: 75000 ms gives 75, so progress and stopping both use 75.
		durationSeconds = Integer.parseInt((String)adapter.durations.get(position))/1000;  

		// "0" on the button means idle, "1" means playing
		if(this.playButton.getText().toString().equals("0")) { 
			
			this.playing = 1;
			
			this.player = new MediaPlayer();
			try {
		    	this.player.setDataSource(Environment.getExternalStorageDirectory() + "/haha/" + (String)this.adapter.fileNames.get(position));
				this.player.prepare();
				this.player.start();
				
			} catch (IOException e) {
				// A recording that cannot be played leaves the row idle.
				Log.i("prepare() failed", "==");
				this.player.release();
				this.player = null;
				this.playing = 0;
				return;
			}
			
			playButton.setText("1");
			
		    startTime = System.currentTimeMillis();
		    // Clearing first keeps a single update chain; the first tick comes after 500 ms, later
		    // ones every second.
		    handler.removeCallbacks(progressUpdater);
		    handler.postDelayed(progressUpdater, 500);
		} else {	
			stopPlayback();
		}
	}
}
