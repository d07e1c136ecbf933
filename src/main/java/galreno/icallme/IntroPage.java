/*
 * Shows an intro layout with one transparent close button and frees its drawables. clearViews
 * walks a view tree depth first, detaching each background's callback and emptying each group. If
 * the first setContentView throws, onCreate runs the same cleanup on five views, requests a
 * garbage collection and inflates once more; onStop repeats the cleanup.
 */
package galreno.icallme;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class IntroPage extends Activity {

	/**
	 * Children are cleared before removeAllViews, so nested groups are emptied bottom up.
	 */
	private void clearViews(View view) {
		if(view.getBackground() != null) {
			view.getBackground().setCallback(null);

		}

		if(!(view instanceof ViewGroup)) {
			return;
		}

		for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			clearViews(((ViewGroup) view).getChildAt(i));
		}

		((ViewGroup) view).removeAllViews();
		return;
	}

	 /* (non-Javadoc)
	  * @see android.app.Activity#onCreate(android.os.Bundle)
	  */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		Button button;
		try{
			setContentView(0x7f03001a);

		}
		catch(Exception exception)
		{
			// Releases what the failed inflation may still hold before the single retry.
			clearViews(findViewById(0x7f090000));

			clearViews(findViewById(0x7f09000c));

			clearViews(findViewById(0x7f09000d));

			clearViews(findViewById(0x7f09001e));

			clearViews(findViewById(0x7f09001f));
			System.gc();
			setContentView(0x7f03001a);
		}
		button = (Button)findViewById(0x7f090020);
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setOnClickListener(new IntroPageCloseListener(this));

	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop()
	{
		super.onStop();
		clearViews(findViewById(0x7f090000));
		clearViews(findViewById(0x7f09000c));
		clearViews(findViewById(0x7f09000d));
		clearViews(findViewById(0x7f09001e));
		clearViews(findViewById(0x7f09001f));
		System.gc();

	}
}
