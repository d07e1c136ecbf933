/*
 * Click handler that starts ReminderSet with an explicit intent; ReminderList is not finished, so
 * leaving ReminderSet returns to the list.
 */
package galreno.icallme;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens ReminderSet to create a new reminder from the list screen.
 */
final class ReminderBlankAddListener implements OnClickListener {
	
	private ReminderList reminderList;
	
	ReminderBlankAddListener(ReminderList reminderList) {
		this.reminderList = reminderList;
	}
	
	public final void onClick(View v) {
		Intent intent = new Intent(reminderList, ReminderSet.class);
		reminderList.startActivity(intent);
    }
	
	
}
