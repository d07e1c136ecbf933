/*
 * Click handler for the first action view of the Who row built by WhoListAdapter; it keeps only
 * the adapter and reads its context afresh on each click.
 */
package galreno.icallme;

import android.view.View;

final class WhoCelebritiesClickListener implements View.OnClickListener {

	private WhoListAdapter adapter;

	WhoCelebritiesClickListener(WhoListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Calls toggleCelebrityList on the adapter's activity; the cast fails unless it implements
	 * PhoneEventListener.
	 */
	public final void onClick(View v) {

		((PhoneEventListener) adapter.context).toggleCelebrityList();

	}

}
