/*
 * Starts the ReminderSet activity from the reminder list with a plain Intent and no extras, unlike
 * the edit path, which opens ReminderSetChange with the row's fields.
 */
package galreno.icallme;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens ReminderSet for a new reminder; the same as ReminderBlankAddListener.
 */
final class ReminderListAddListener implements
			OnClickListener {
		
			private ReminderList reminderList;
			
			ReminderListAddListener(ReminderList reminderList) {
				this.reminderList = reminderList;
			}
			
			public final void onClick(View v) {
				Intent intent = new Intent(reminderList, ReminderSet.class);
				reminderList.startActivity(intent);
		    }
			
			
}
