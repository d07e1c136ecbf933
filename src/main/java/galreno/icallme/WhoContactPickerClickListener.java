/*
 * Attached by WhoListAdapter to the Who row's photo view; a click is handed on to the hosting
 * activity's pickContact, with nothing stored here beyond the adapter.
 */
package galreno.icallme;

import android.view.View;

final class WhoContactPickerClickListener implements View.OnClickListener {

	private WhoListAdapter adapter;

	WhoContactPickerClickListener(WhoListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Calls pickContact on the adapter's activity, which must implement PhoneEventListener.
	 */
	public final void onClick(View v) {
		((PhoneEventListener) adapter.context).pickContact();

	}
}
