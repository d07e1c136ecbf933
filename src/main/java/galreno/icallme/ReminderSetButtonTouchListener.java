/*
 * Fades ReminderSet's recordButton background while it is pressed, by setting the alpha of a
 * grey_button drawable on each touch event.
 */
package galreno.icallme;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class ReminderSetButtonTouchListener implements OnTouchListener {

	private ReminderSet reminderSet;

	ReminderSetButtonTouchListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {

		Drawable d = reminderSet.getResources().getDrawable(
				R.drawable.grey_button);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Alpha runs from 0 to 255, so 150 leaves the background about 59% opaque during the
			// press; up and other actions restore 255.
			d.setAlpha(150);
			reminderSet.recordButton.setBackgroundDrawable(d);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			d.setAlpha(255);
			reminderSet.recordButton.setBackgroundDrawable(d);
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

		} else {
			d.setAlpha(255);
			reminderSet.recordButton.setBackgroundDrawable(d);
		}
		return false;
	}

}
