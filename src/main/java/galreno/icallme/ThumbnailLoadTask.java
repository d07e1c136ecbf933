package galreno.icallme;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

/**
 * 
 * An {@link AsyncTask} that decodes the bitmap of one adapter item in a
 * separate thread and sets it on the item's holder
 * 
 */
final class ThumbnailLoadTask extends AsyncTask {

	/**
	 * Everything the task needs is captured at construction, so one task serves one item.
	 */
	private ImageAttachmentAdapter owner;
	private int position;
	private ThumbnailHolder holder;
	private View view;

	public ThumbnailLoadTask(ImageAttachmentAdapter owner, View view,
			int position, ThumbnailHolder holder) {
		super();
		this.owner = owner;
		this.position = position;
		this.holder = holder;
		this.view = view;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// Runs on a background thread and decodes the URI at the position captured when the task
		// was created.
		return owner.decodeSampledBitmap((Uri) owner.uris.get(position));
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap image = (Bitmap) result;
		System.out.println("asyncTask!!");
		// onPostExecute runs on the UI thread, so the holder's views can be changed here.
		holder.image.setImageBitmap(image);
		view.setTag(holder);
	}
}
