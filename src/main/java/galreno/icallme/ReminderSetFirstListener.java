package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Forwards the click as state 0; the adapter context must implement PhoneEventListener.
 */
final class ReminderSetFirstListener implements OnClickListener {

	private ReminderListAdapter adapter;

	ReminderSetFirstListener(ReminderListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		((PhoneEventListener)adapter.context).onStateChange(0);
	}

}
