/*
 * Six public view fields with no behaviour; WhoListAdapter fills them and stores the holder as the
 * row's tag, so a recycled row gives it back.
 */
package galreno.icallme;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row view cache. Only Who rows fill every field; other rows set just the title and the name.
 */
public final class WhoRowHolder {
	public TextView titleView;
	public TextView nameView;
	public ImageView iconView;
	public ImageView photoView;
	public ImageView actionOneView;
	public ImageView actionTwoView;
}
