package galreno.icallme;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Per-row cache of child views, stored as the row's tag by ReminderRowAdapter.
 */
public final class ReminderRowHolder {
	public TextView titleView;
	public TextView timeView;
	public TextView nameView;
	public TextView numberView;

	public ImageButton playButton;
	public ImageButton deleteButton;
	public ImageButton editButton;

}
