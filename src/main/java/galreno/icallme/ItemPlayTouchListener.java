package galreno.icallme;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Shows the pressed play icon while held and restores it on release or cancel; moves leave it as
 * it is.
 */
final class ItemPlayTouchListener implements OnTouchListener {

	private ReminderListItemClickListener parent;

	ItemPlayTouchListener(ReminderListItemClickListener parent) {
		this.parent = parent;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			parent.firstButton.setImageResource(R.drawable.ic14_pressed);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			parent.firstButton.setImageResource(R.drawable.ic14);
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

		} else {
			parent.firstButton.setImageResource(R.drawable.ic14);
		}
		// Returning false leaves the event unconsumed, so the click listener still runs.
		return false;

	}
}
