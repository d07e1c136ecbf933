/*
 * Opens the IntroPage activity when the view is clicked, building the intent from About's activity
 * field and starting it through About itself.
 */
package galreno.icallme;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

final class AboutIntroListener implements OnClickListener {
	
	private About about;
	
	AboutIntroListener(About about) {
		this.about = about;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(about.activity, IntroPage.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		about.startActivity(intent);
		Log.i("haha", "===33333");
	}

}
