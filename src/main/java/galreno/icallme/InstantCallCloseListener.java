/*
 * Closes the InstantCall activity it was built with when the view is tapped.
 */
package galreno.icallme;

import android.view.View;

final class InstantCallCloseListener implements android.view.View.OnClickListener {
	
	private InstantCall call;
	
	InstantCallCloseListener(InstantCall call) {
		this.call = call;
	}
	
	@Override
	public void onClick(View v) {
		call.finish();
	}
}
