/*
 * Click listener for MainActivity that ignores every click and keeps no state.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

final class MainActivityNoOpListener implements OnClickListener {

	MainActivityNoOpListener(MainActivity mainActivity) {

	}

	@Override
	public final void onClick(View v) {

	}
}
