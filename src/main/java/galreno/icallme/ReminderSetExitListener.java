/*
 * Finishes the ReminderSet activity on each click of the view it is registered on, closing that
 * screen.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

final class ReminderSetExitListener implements OnClickListener {
	
	private ReminderSet reminderSet;
	
	ReminderSetExitListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	@Override
	public final void onClick(View v) {
		reminderSet.finish();
	}

}
