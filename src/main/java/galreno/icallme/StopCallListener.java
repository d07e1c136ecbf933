/*
 * Ends IncomeCall's playback: stops and releases the shared player, clears the field since a
 * released MediaPlayer cannot be used again, then shows the result screen.
 */
package galreno.icallme;

import android.view.View;

final class StopCallListener implements View.OnClickListener {
	private IncomeCall call;
	
	StopCallListener(IncomeCall call) {
		this.call = call;
	}
	
	@Override
	public void onClick(View v) {
		this.call.mediaPlayer.stop();
		this.call.mediaPlayer.release();
		this.call.mediaPlayer = null;
		
		call.showResultScreen();
	}
}
