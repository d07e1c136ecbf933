/*
 * Starts the ReminderList activity on each click, with MainActivity as the context that builds and
 * launches the intent.
 */
package galreno.icallme;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class MainOpenReminderListener implements OnClickListener {
	
	private MainActivity mainActivity;

	MainOpenReminderListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		mainActivity.startActivity(new Intent(mainActivity, ReminderList.class));
	}
}
