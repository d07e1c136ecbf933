/*
 * Runs when IncomeCall's media player finishes and plays one follow-up clip through
 * call.mediaPlayer rather than through the player passed in. It reads and advances
 * IncomeCall.callState, the counter shared with the call screen, so the clip is played at most
 * once per call.
 */
package galreno.icallme;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

final class RepeatVoiceListener implements MediaPlayer.OnCompletionListener {
	private IncomeCall call;
	
	RepeatVoiceListener(IncomeCall call) {
		this.call = call;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		int i = this.call.callState;
		try {
			if(i == 0) { // play the follow-up sound once
				AssetFileDescriptor afd1 = this.call.getResources().openRawResourceFd(R.raw.back);
				AssetFileDescriptor afd;
				// txt_enable equal to "Yes" selects spyfall; any other text selects aha.
				if(this.call.getResources().getString(R.string.txt_enable).equals("Yes")) {
					afd = this.call.getResources().openRawResourceFd(R.raw.spyfall);
				}
				else{
					afd = this.call.getResources().openRawResourceFd(R.raw.aha);
				}
		        // The player must be reset to idle before it takes a new data source.
		        this.call.mediaPlayer.reset();
		        // The start offset and declared length limit playback to this clip's part of the
		        // file that the descriptor opens.
		        this.call.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
		        afd.close();
		        afd1.close();
		        // An IOException from any step above skips start and the increment, so callState
		        // stays 0.
		        this.call.mediaPlayer.prepare();
		        this.call.mediaPlayer.start();
		        // After this, callState is 1, so later completions play nothing further.
		        this.call.callState++;
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
}
