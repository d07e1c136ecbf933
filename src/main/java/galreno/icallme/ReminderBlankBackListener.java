/*
 * Click handler that prints a marker line to standard output, then finishes the ReminderList it
 * was given, returning the user to the previous activity.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Another back handler that closes ReminderList, the same as ReminderListBackListener.
 */
final class ReminderBlankBackListener implements OnClickListener {

	private ReminderList reminderList;

	ReminderBlankBackListener(ReminderList reminderList) {
		this.reminderList = reminderList;
	}

	public final void onClick(View v) {
		System.out.println("==back2==");
		reminderList.finish(); // 销毁自己,使跳转到上一activity
	}
}
