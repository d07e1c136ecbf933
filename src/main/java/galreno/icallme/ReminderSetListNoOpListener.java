/*
 * Item click listener for ReminderSet lists that ignores every click, so selecting an entry
 * changes no state.
 */
package galreno.icallme;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class ReminderSetListNoOpListener implements OnItemClickListener {

	ReminderSetListNoOpListener(ReminderSet reminderSet) {

	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// no op
	}
}
