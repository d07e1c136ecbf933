/*
 * On click, sets AppState.recordingState to 2, shows AppState.lastPath in the name label, sets the
 * three WhoListAdapter icons, and then calls onStateChange(1).
 */
package galreno.icallme;

import android.view.View;
import android.view.View.OnClickListener;

final class ReminderSetPresetListener implements OnClickListener {
	
	private ReminderSet reminderSet;
	
	ReminderSetPresetListener(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	@Override
	public final void onClick(View v) {
		AppState.recordingState = 2;
		// lastPath is set by ReminderSetSoundPickListener, so the label shows the title last
		// picked there.
		reminderSet.headerAdapter.nameLabel
				.setText(AppState.lastPath);
		WhoListAdapter.whoPhotoView
				.setImageResource(R.drawable.action_call_off);
		WhoListAdapter.whoActionOneView
				.setImageResource(R.drawable.ic_action_microphone);
		WhoListAdapter.whoActionTwoView
				.setImageResource(R.drawable.ic_action_speaker_on);
		reminderSet.onStateChange(1);
	}

}
