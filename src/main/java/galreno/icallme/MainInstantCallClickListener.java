/*
 * Starts the InstantCall activity on each click, with MainActivity as the context that builds and
 * launches the intent.
 */
package galreno.icallme;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class MainInstantCallClickListener implements OnClickListener {
	private MainActivity mainActivity;
	
	MainInstantCallClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	@Override
	public final void onClick(View v) {
		mainActivity.startActivity(new Intent(mainActivity, InstantCall.class));
	}
}
