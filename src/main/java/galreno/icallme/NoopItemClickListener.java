/*
 * List item click listener that does nothing on any click and keeps nothing from its constructor
 * argument.
 */
package galreno.icallme;

import android.view.View;
import android.widget.AdapterView;

final class NoopItemClickListener implements AdapterView.OnItemClickListener {
	NoopItemClickListener(ReminderSetChange reminderSetChange) {
	}

	public final void onItemClick(AdapterView<?> parent, View v, int pos,
								  long id) {
	}

}
