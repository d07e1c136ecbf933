/*
 * Finishes the InstantCall activity whenever its registered view is clicked, exactly as
 * InstantCallCancelListener does.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

final class InstantCallExitListener implements OnClickListener {
	
	private InstantCall instantCall;
	
	InstantCallExitListener(InstantCall instantCall) {
		this.instantCall = instantCall;
	}

	@Override
	public final void onClick(View v) {
		instantCall.finish();
	}
}
