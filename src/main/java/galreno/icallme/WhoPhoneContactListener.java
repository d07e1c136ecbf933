/*
 * The ReminderListAdapter counterpart of WhoContactPickerClickListener: it holds the adapter and,
 * on each click, casts the adapter's context and calls pickContact.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Forwards the click to pickContact; the adapter context must implement PhoneEventListener.
 */
final class WhoPhoneContactListener implements OnClickListener {

	private ReminderListAdapter adapter;

	WhoPhoneContactListener(ReminderListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		((PhoneEventListener)adapter.context).pickContact();
	}

}
