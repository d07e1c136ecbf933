/*
 * Finishes the ReminderSet activity whenever the view it is registered on is clicked, closing the
 * screen.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

final class ReminderSetBackListener implements OnClickListener {

	private ReminderSet reminderSet;
	
	ReminderSetBackListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	@Override
	public final void onClick(View v) {
		reminderSet.finish();
	}

}
