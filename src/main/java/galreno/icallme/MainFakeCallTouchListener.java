/*
 * Swaps the fake-call button between its pressed and normal images as touch events arrive.
 */
package galreno.icallme;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

final class MainFakeCallTouchListener implements OnTouchListener {

	private final ImageButton fakecallButton;	
	
	MainFakeCallTouchListener(MainActivity mainActivity, ImageButton fakecallButton) {
		this.fakecallButton = fakecallButton;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Down shows the pressed image; move keeps whatever image is showing.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			fakecallButton.setImageResource(R.drawable.icon_fakecall_setup_push);
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			fakecallButton.setImageResource(R.drawable.icon_fakecall_setup);
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {

		}
		else {
			// Other actions such as cancel restore the normal image, as on the other main buttons.
			fakecallButton.setImageResource(R.drawable.icon_fakecall_setup);
		}
		// Returning false leaves the event unconsumed, so the view still runs its normal click
		// handling and its click listener fires.
		return false;
	}
}
