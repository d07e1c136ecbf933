package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Flips the instant call switch between mode 0 (off) and mode 1 (on).
 */
final class InstantCallToggleListener implements OnClickListener {

	private InstantCall instantCall;
	
	InstantCallToggleListener(InstantCall instantCall) {
		this.instantCall = instantCall;
	}

	@Override
	public final void onClick(View v) {
		// Mode, button image and AppState.instantCallState change together, because the reminder list
		// reads instantCallState to draw its switch.
		if (instantCall.selectedMode == 0) {
			instantCall.startMonitorService();
			instantCall.selectedMode = 1;
			instantCall.toggleButton.setBackgroundResource(R.drawable.instantcall_switch_on);
			AppState.instantCallState = 1;
		} else {
			instantCall.stopMonitorService();
			instantCall.selectedMode = 0;
			instantCall.toggleButton.setBackgroundResource(R.drawable.instantcall_switch_off);
			AppState.instantCallState = 0;
		}
	}

}
