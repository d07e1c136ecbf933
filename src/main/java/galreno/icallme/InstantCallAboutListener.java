/*
 * Click handler that logs one info line, then starts the About activity with an explicit intent
 * built from the InstantCall passed to the constructor.
 */
package galreno.icallme;

import android.content.Intent;
import android.util.Log;
import android.view.View;

final class InstantCallAboutListener implements android.view.View.OnClickListener {
	
	private InstantCall call;
	
	InstantCallAboutListener(InstantCall call) {
		this.call = call;
	}
	
	@Override
	public void onClick(View v) {
		Log.i("haha" ,"===kkkkk");
		// Opens the About screen on top of InstantCall, which stays open.
		Intent intent = new Intent(call, About.class);
		call.startActivity(intent);
	}
}
