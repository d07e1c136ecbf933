/*
 * Plays a single follow-up clip when IncomeCall's player finishes, using callState as a one-shot
 * guard: only 0 triggers, and success moves it to 1. The choice between the two clips comes from a
 * string resource, so it is fixed by the build and locale, not by runtime state.
 */
package galreno.icallme;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

final class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
	private IncomeCall call;
	
	VoiceCompletionListener(IncomeCall call) {
		this.call = call;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		int i = this.call.callState;
		try {
			if(i == 0) { // play the follow-up sound once
				AssetFileDescriptor afd;
				// txt_enable picks the sound: "Yes" plays spyfall, and anything else plays aha.
				if(this.call.getResources().getString(R.string.txt_enable).equals("Yes")) {
					afd = this.call.getResources().openRawResourceFd(R.raw.spyfall);
				}
				else{
					afd = this.call.getResources().openRawResourceFd(R.raw.aha);
				}
				// reset is required before setDataSource on a player that has already played.
				this.call.mediaPlayer.reset();
		        // The start offset and declared length restrict playback to this clip's part of
		        // the file the descriptor opens.
		        this.call.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
		        afd.close();
		        // prepare blocks until the player is ready, so start can follow at once.
		        this.call.mediaPlayer.prepare();
		        this.call.mediaPlayer.start();
		        // Incrementing stops replays. On IOException the state stays 0.
		        this.call.callState++;
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
}
