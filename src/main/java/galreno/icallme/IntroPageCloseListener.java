/*
 * Finishes the IntroPage activity when its registered view is clicked, closing the screen that
 * About opens.
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

final class IntroPageCloseListener implements OnClickListener {
	
	private IntroPage introPage;
	
	IntroPageCloseListener(IntroPage introPage) {
		this.introPage = introPage;
	}

	@Override
	public final void onClick(View v) {
		introPage.finish();
	}

}
