/*
 * Makes the caller on FakeCall's own-caller page the active one: callType becomes 2, the who row
 * shows AppState.ringtoneArtist, the three static ReminderListAdapter icons get new images, and
 * FakeCall moves to state 1.
 */
package galreno.icallme;

import android.view.View;

final class UseCallerClickListener implements View.OnClickListener {
	private FakeCall call;

	UseCallerClickListener(FakeCall call) {
		this.call = call;
	}

	@Override
	public final void onClick(View v) {
		//default setup
        AppState.callType = 2;
        call.headerAdapter.whoValue.setText( AppState.ringtoneArtist );
        ReminderListAdapter.whoIconOne.setImageResource(R.drawable.key_incount);
        ReminderListAdapter.whoIconTwo.setImageResource(R.drawable.icon11);
        ReminderListAdapter.whoIconThree.setImageResource(R.drawable.icon14);
        call.onStateChange(1);
	}
}
