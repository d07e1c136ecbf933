/*
 * Attached by WhoListAdapter to the Who row's edit button; a click asks the hosting activity,
 * through PhoneEventListener, to change to state 0.
 */
package galreno.icallme;

import android.view.View;

final class WhoContactsClickListener implements View.OnClickListener {

	private WhoListAdapter adapter;

	WhoContactsClickListener(WhoListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The adapter's context must implement PhoneEventListener, or this cast throws
	 * ClassCastException.
	 */
	public final void onClick(View v) {
		((PhoneEventListener) adapter.context).onStateChange(0);

	}
}
