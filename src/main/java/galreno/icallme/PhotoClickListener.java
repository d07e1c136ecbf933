/*
 * Click handler that launches a pick action over external image media through the given activity.
 * The result arrives in that activity's onActivityResult with request code 3, which the activity
 * has to handle.
 */
package galreno.icallme;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the image picker; the picked image comes back to the activity as request 3.
 */
final class PhotoClickListener implements View.OnClickListener {
	private Activity activity;

	PhotoClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 3);
	}
}
