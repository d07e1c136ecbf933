package galreno.icallme;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

/**
 * Swaps the reminder button to its pressed image while it is touched.
 */
final class MainReminderTouchListener implements OnTouchListener {

	private final ImageButton reminderButton;	
	
	MainReminderTouchListener(MainActivity mainActivity, ImageButton reminderButton) {
		this.reminderButton = reminderButton;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Down shows the pressed image; up and any other action, such as cancel, restore the normal
		// one; move keeps the current one.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			reminderButton.setImageResource(R.drawable.icon_reminder_setup_push);
		else if (event.getAction() == MotionEvent.ACTION_UP) {
			reminderButton.setImageResource(R.drawable.icon_reminder_setup);
			reminderButton.invalidate();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

		} else {
			reminderButton.setImageResource(R.drawable.icon_reminder_setup);
		}
		// Returning false lets the click listener still receive the tap.
		return false;
	}
}
