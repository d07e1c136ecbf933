/*
 * Gives the instant-call button pressed feedback by swapping its image on touch down and restoring
 * it afterwards.
 */
package galreno.icallme;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

final class MainInstantCallTouchListener implements OnTouchListener {

	private final ImageButton instantcallButton;	
	
	MainInstantCallTouchListener(MainActivity mainActivity,
			ImageButton instantcallButton) {

		this.instantcallButton = instantcallButton;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Up and every other action, such as cancel, restore the normal image; move keeps the
		// current one.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			instantcallButton.setImageResource(R.drawable.icon_instantcall_setup_push);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			instantcallButton.setImageResource(R.drawable.icon_instantcall_setup);
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {

		}
		else {
			instantcallButton.setImageResource(R.drawable.icon_instantcall_setup);
		}
		// Returning false leaves the event unconsumed, so the view's normal click handling,
		// including any click listener, still runs after the image swap.
		return false;
	}
}
