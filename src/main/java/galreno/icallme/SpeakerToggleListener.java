package galreno.icallme;

import android.media.AudioManager;
import android.view.View;

final class SpeakerToggleListener implements View.OnClickListener {
	private IncomeCall call;
	
	SpeakerToggleListener(IncomeCall call) {
		this.call = call;
	}
	
	@Override
	public void onClick(View v) {
		// speakerOn works as the toggle. False switches to speaker in normal mode; true goes back
		// to in-call mode with Bluetooth SCO.
		if(!this.call.speakerOn) {
			this.call.speakerOn = true;
			this.call.audioManager.setMode(AudioManager.MODE_NORMAL);
			this.call.audioManager.setSpeakerphoneOn(true);
			this.call.audioManager.setBluetoothScoOn(false);
		}
		else {
			this.call.speakerOn = false;
			this.call.audioManager.setMode(AudioManager.MODE_IN_CALL);
			this.call.audioManager.setSpeakerphoneOn(false);
			this.call.audioManager.setBluetoothScoOn(true);
		}
	}
}
