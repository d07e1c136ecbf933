/*
 * Finishes the InstantCall activity on any click of the view this listener is attached to.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

final class InstantCallCancelListener implements OnClickListener {
	
	private InstantCall instantCall;
	
	InstantCallCancelListener(InstantCall instantCall) {
		this.instantCall = instantCall;
	}

	@Override
	public final void onClick(View v) {
		instantCall.finish();
	}
}
