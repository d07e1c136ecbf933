package galreno.icallme;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the About screen from the reminder list; same as ReminderScreenAboutListener.
 */
final class ReminderListAboutListener implements OnClickListener {
	
	private ReminderList reminderList;
	
	ReminderListAboutListener(ReminderList reminderList) {
		this.reminderList = reminderList;
	}
	
	public final void onClick(View v) {
		reminderList.startActivity(new Intent(reminderList, About.class));
	}

}
