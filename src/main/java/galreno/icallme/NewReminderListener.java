/*
 * Opens the ReminderSet screen from the ReminderList activity it holds, using an explicit intent,
 * whenever the view is tapped.
 */
package galreno.icallme;

import android.content.Intent;
import android.view.View;

final class NewReminderListener implements android.view.View.OnClickListener {
	
	private ReminderList list;
	
	NewReminderListener(ReminderList list) {
		this.list = list;
	}
	
	@Override
	public void onClick(View v) {
			Intent intent = new Intent(this.list, ReminderSet.class);
			list.startActivity(intent);
	}
}
