/*
 * Handler that turns message codes into ScreenLocker calls: 0 shows it, 1 hides it, and any other
 * code goes to the base Handler.
 */
package galreno.icallme;

import android.os.Handler;
import android.os.Message;

final class ScreenLockHandler extends Handler {

	private ScreenLocker screenLocker;

	ScreenLockHandler(ScreenLocker screenLocker) {
		super();
		this.screenLocker = screenLocker;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			screenLocker.show();
			break;
		case 1:
			screenLocker.hide();
			break;
		default:
			super.handleMessage(msg);
		}
	}

}
