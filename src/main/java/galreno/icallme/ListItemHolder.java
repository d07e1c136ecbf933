/*
 * Caches one recording row's child views so RecordingAdapter looks them up once per inflated row
 * instead of on every getView.
 */
package galreno.icallme;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ListItemHolder {
	public TextView nameView;
	public TextView durationView;
	public Button playButton;
	public ImageButton imageButton;
	public CheckBox checkBox;
	public ProgressBar progressBar;
}
