package galreno.icallme;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * A wrapper class for the views of one item in the adapter
 * 
 */
public final class ThumbnailHolder {
	ImageView image;
	TextView title;
	TextView subtitle;

	/**
	 * The adapter argument is not stored; only the three item views are kept.
	 */
	public ThumbnailHolder(ImageAttachmentAdapter imageAttachmentAdapter,
			ImageView image, TextView title, TextView subtitle) {
		this.image = image;
		this.title = title;
		this.subtitle = subtitle;
	}
}
