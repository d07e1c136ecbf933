/*
 * Use button of ReminderSetChange's contact editor. It sets recordingState to 2 and shows
 * AppState.lastPath, which ContactItemClickListener set, in the Who row with the contact images.
 * It then returns to state 1.
 */
package galreno.icallme;

import android.view.View;

final class ContactUseClickListener implements View.OnClickListener {
	private ReminderSetChange targetActivity;

	ContactUseClickListener(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	/**
	 * Switches to mode 2 and resets the Who row images. The static views must already exist from a
	 * built Who row, or this throws NullPointerException.
	 */
	public final void onClick(View v) {

		AppState.recordingState = 2;

		targetActivity.whoAdapter.nameLabel.setText(AppState.lastPath);
		WhoListAdapter.whoPhotoView.setImageResource(R.drawable.ic_contactpicture);
		WhoListAdapter.whoActionOneView.setImageResource(R.drawable.ic_headphone_state);
		WhoListAdapter.whoActionTwoView.setImageResource(R.drawable.ic_settings_toggle);
		targetActivity.onStateChange(1);

	}

}
