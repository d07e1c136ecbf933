/*
 * Click handler that prints a marker line to standard output and finishes the ReminderList held
 * since construction, so the previous activity comes back.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Back button for ReminderList; behaves the same as the other close listeners of ReminderList.
 */
final class ReminderListBackListener implements OnClickListener {

	private ReminderList reminderList;

	ReminderListBackListener(ReminderList reminderList) {
		this.reminderList = reminderList;
	}

	public final void onClick(View v) {
		System.out.println("==back2==");
		reminderList.finish(); // 销毁自己,使跳转到上一activity
	}
}
