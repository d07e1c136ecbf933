/*
 * Swaps the fake-text button between its pressed and normal images as touch events arrive, without
 * consuming the touch itself.
 */
package galreno.icallme;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

final class MainFakeTextTouchListener implements OnTouchListener {

	private final ImageButton fakesmsButton;	
	
	MainFakeTextTouchListener(MainActivity mainActivity, ImageButton fakesmsButton) {
		this.fakesmsButton = fakesmsButton;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Up and other actions such as cancel restore the normal image; move keeps it.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			fakesmsButton.setImageResource(R.drawable.icon_fakesms_setup_push);
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			fakesmsButton.setImageResource(R.drawable.icon_fakesms_setup);
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {

		}
		else {
			fakesmsButton.setImageResource(R.drawable.icon_fakesms_setup);
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still runs
		// after the image change.
		return false;
	}
}
