/*
 * Swaps the edit button's image to pressed on touch down and back on up or any other end of the
 * touch, leaving it during moves. It returns false so the button's click listener still gets the
 * tap.
 */
package galreno.icallme;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class ItemEditTouchListener implements OnTouchListener {

	private ReminderListItemClickListener parent;

	ItemEditTouchListener(ReminderListItemClickListener parent) {
		this.parent = parent;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			parent.thirdButton.setImageResource(R.drawable.ic13_pressed);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			parent.thirdButton.setImageResource(R.drawable.ic13);
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

		} else {
			parent.thirdButton.setImageResource(R.drawable.ic13);
		}
		return false;

	}
}
