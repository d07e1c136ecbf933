/*
 * Same forwarding as WhoContactsClickListener, but for a ReminderListAdapter: each click casts the
 * adapter's current context and asks it to move to state 0.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Forwards the click as state 0; the adapter context must implement PhoneEventListener.
 */
final class WhoContactListListener implements OnClickListener {

	private ReminderListAdapter adapter;

	WhoContactListListener(ReminderListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		((PhoneEventListener)adapter.context).onStateChange(0);
	}

}
