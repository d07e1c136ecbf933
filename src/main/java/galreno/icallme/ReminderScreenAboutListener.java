/*
 * Click handler that starts the About activity with an explicit intent from the ReminderList it
 * holds; the list stays open underneath.
 */
package galreno.icallme;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the About screen from the reminder list; same as ReminderListAboutListener.
 */
final class ReminderScreenAboutListener implements
			OnClickListener {
		
			private ReminderList reminderList;
			
			ReminderScreenAboutListener(ReminderList reminderList) {
				this.reminderList = reminderList;
			}
			
			public final void onClick(View v) {
				reminderList.startActivity(new Intent(reminderList, About.class));
			}

}
