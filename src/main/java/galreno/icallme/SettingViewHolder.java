/*
 * Plain holder of three public view fields with no logic; the code that builds a row fills and
 * reads them directly.
 */
package galreno.icallme;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached title, value and arrow views of one settings row, kept in the row's tag.
 */
public final class SettingViewHolder { 
    public TextView valueView;
    public TextView titleView;
    public ImageView iconView;
}
