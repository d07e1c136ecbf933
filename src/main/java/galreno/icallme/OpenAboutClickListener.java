/*
 * On a click, opens the About activity, with the stored ReminderSetChange as the context that
 * builds and starts the explicit intent.
 */
package galreno.icallme;

import android.content.Intent;
import android.util.Log;
import android.view.View;

final class OpenAboutClickListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	OpenAboutClickListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	public final void onClick(View v) {
		Log.i("haha", "===kkkkk");
		Intent intent = new Intent(targetActivity, About.class);
		targetActivity.startActivity(intent);
	}

}
