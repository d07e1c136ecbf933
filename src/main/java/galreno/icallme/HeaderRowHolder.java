/*
 * Public, mutable fields with no logic: a photo, name, date, time and duration texts, three icons,
 * and play and delete buttons, all filled and read by code outside this class.
 */
package galreno.icallme;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row's views so a recycled row needs no repeated findViewById lookups.
 */
public final class HeaderRowHolder {

	public ImageView photoView;
	public TextView nameView;
	public TextView dateView;
	public TextView timeView;
	public TextView durationView;
	public ImageView callIcon;
	public ImageView micIcon;
	public ImageView speakerIcon;
	public Button playButton;
	public Button deleteButton;
}
