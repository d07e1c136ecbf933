/*
 * Records a picked list entry in AppState, toggles the list through toggleCelebrityList, and
 * updates the name label and the three WhoListAdapter icons to match.
 */
package galreno.icallme;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.io.File;

final class ReminderSetImagePickListener implements OnItemClickListener {
	
	private ReminderSet reminderSet;

	ReminderSetImagePickListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// The position must be valid for celebrityNames, which also supplies the label text below.
		AppState.recordingState = 1;
		AppState.recordingCount = position;
		AppState.lastRecording = reminderSet.celebrityNames[position];
		System.out.println("you pick " + position);
		// Position 2 gives the file local_temp_image2 in the app's private files directory, whose
		// path becomes AppState.lastUri.
		String number_photo_name = "local_temp_image"+Integer.toString(position);
		AppState.lastUri = Uri.fromFile(new File(reminderSet.getFileStreamPath(number_photo_name).getAbsolutePath()));
		
		reminderSet.toggleCelebrityList();
		reminderSet.headerAdapter.nameLabel
		.setText(reminderSet.celebrityNames[position]);
		WhoListAdapter.whoPhotoView
		.setImageResource(R.drawable.action_call_off);
		WhoListAdapter.whoActionOneView
				.setImageResource(R.drawable.ic_action_contact_off);
		WhoListAdapter.whoActionTwoView
				.setImageResource(R.drawable.speaker_off);
	}

}
