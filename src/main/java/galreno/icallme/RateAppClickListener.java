/*
 * From the About screen, opens a fixed app's details page through a market: link.
 */
package galreno.icallme;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

final class RateAppClickListener implements View.OnClickListener {

	private About about;

	RateAppClickListener(About about) {
		this.about = about;
	}

	public final void onClick(View v) {
		Uri uri = Uri.parse("market://details?id=" + "gogolook.callgogolook2");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// NEW_TASK lets the store open in its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// With no store app, the tap does nothing.
		try {
			about.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			System.out.println("no store app");
		}
		Log.i("haha", "===44444");
	}

}
