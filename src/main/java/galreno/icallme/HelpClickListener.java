/*
 * Opens the About activity when clicked, using the ReminderSet screen as the Context that starts
 * it, after writing one log line.
 */
package galreno.icallme;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

final class HelpClickListener implements OnClickListener {

	private ReminderSet reminderSet;

	HelpClickListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	public final void onClick(View v) {
		Log.i("haha", "===kkkkk");
		reminderSet.startActivity(new Intent(reminderSet, About.class));
	}

}
