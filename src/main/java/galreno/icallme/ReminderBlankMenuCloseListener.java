/*
 * Click handler that prints a marker line and finishes the ReminderList it was built with; it
 * holds no other state and saves nothing.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes ReminderList, returning to the activity that started it.
 */
final class ReminderBlankMenuCloseListener implements OnClickListener {

	private ReminderList reminderList;

	ReminderBlankMenuCloseListener(ReminderList reminderList) {
		this.reminderList = reminderList;
	}

	public final void onClick(View v) {
		System.out.println("==back==");
		reminderList.finish();
	}
	
}
