/*
 * Swaps the delete button's image to pressed on touch down and back on up or any other end of the
 * touch, leaving it unchanged during moves. It returns false so the button's click listener still
 * gets the tap.
 */
package galreno.icallme;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class ItemDeleteTouchListener implements OnTouchListener {

	private ReminderListItemClickListener parent;

	ItemDeleteTouchListener(ReminderListItemClickListener parent) {
		this.parent = parent;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			parent.secondButton.setImageResource(R.drawable.ic15_pressed);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			parent.secondButton.setImageResource(R.drawable.ic15);
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

		} else {
			parent.secondButton.setImageResource(R.drawable.ic15);
		}
		return false;

	}
}
