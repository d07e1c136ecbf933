/*
 * Copies the picked entry's title, description and URI from ReminderSet's contactAdapter into
 * AppState and ReminderSet, then switches ReminderSet to edit mode and state 3.
 */
package galreno.icallme;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class ReminderSetSoundPickListener implements OnItemClickListener {
	private ReminderSet reminderSet;
	
	ReminderSetSoundPickListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// titles, descriptions and uris are parallel lists read at the same position, so each must
		// hold at least position+1 entries.
		AppState.lastPath = (String) reminderSet.contactAdapter.titles.get(position);
		AppState.lastName = (String) reminderSet.contactAdapter.descriptions.get(position);
		AppState.lastUri = (Uri) reminderSet.contactAdapter.uris.get(position);
		reminderSet.photoUri = AppState.lastUri;
		reminderSet.editedIndex = position;
		reminderSet.editMode = 1;
		reminderSet.onStateChange(3);
	}

}
