/*
 * Advances the owner's progress bar once per second by 100/durationSeconds percent, truncated (75
 * s gives 1, 30 s gives 3), and stops playback when elapsed whole seconds equal durationSeconds.
 */
package galreno.icallme;

final class PlaybackProgressRunnable implements Runnable {
	private PlaybackClickListener owner;
	
	PlaybackProgressRunnable(PlaybackClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		Long millis = System.currentTimeMillis()-owner.startTime;
		
		Long minutes = millis / 1000 / 60;
		Long sec = millis / 1000;
		int seco = owner.durationSeconds;

		if(owner.playing != 0) { 
		owner.progressBar.incrementProgressBy((int)(1.0f /(float)seco*100.0f) );
		}
		
		if(sec == seco) {
			owner.stopPlayback();
		}else
	    owner.handler.postDelayed(this, 1000);
	}
}
