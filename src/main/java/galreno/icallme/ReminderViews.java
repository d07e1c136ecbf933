package galreno.icallme;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Plain holder for a reminder's views, with no behaviour of its own.
 */
public final class ReminderViews
{
    public ImageButton recordButton;
    public ImageButton playButton;
    public TextView statusText;
    public TextView timeText;
    public TextView titleText;
    public ImageButton deleteButton;
    public Button saveButton;
    public ImageButton cancelButton;
    public TextView saveLabel;
    public TextView easterEggLabel;
    public TextView deleteLabel;
    public Button actionButton;
}
