/*
 * Click handler that prints a marker line and finishes the ReminderList passed to its constructor;
 * it keeps no state besides that reference.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes ReminderList, returning to the activity that started it; same as
 * ReminderBlankMenuCloseListener.
 */
final class ReminderListMenuCloseListener implements OnClickListener {

	private ReminderList reminderList;

	ReminderListMenuCloseListener(ReminderList reminderList) {
		this.reminderList = reminderList;
	}

	public final void onClick(View v) {
		System.out.println("==back==");
		reminderList.finish();
	}

}
