/*
 * Starts the FakeTextSet activity on each click, with MainActivity serving as the context that
 * builds and launches the intent.
 */
package galreno.icallme;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class MainFakeTextClickListener implements OnClickListener {
	
	private MainActivity mainActivity;
	
	MainFakeTextClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		mainActivity.startActivity(new Intent(mainActivity, FakeTextSet.class));
	}
}
