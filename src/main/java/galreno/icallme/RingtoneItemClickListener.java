/*
 * Applies a tapped ringtone row. It sets AppState.callType to 1, stores the row position and its
 * title from call.names, and points ringtoneUri at an app-private file named after the position.
 * It then closes the list with toggleCelebrityList and updates the header name and icons.
 */
package galreno.icallme;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class RingtoneItemClickListener implements AdapterView.OnItemClickListener {

	private FakeCall call;

	RingtoneItemClickListener(FakeCall call) {
		this.call = call;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		AppState.callType = 1;
        AppState.ringtoneIndex = position;
        AppState.ringtoneTitle = call.names[position];
        System.out.println("you pick "+position);
        // The file name ends with the row position, so position 2 gives local_temp_image2.
        String f_name = "local_temp_image" + Integer
                .toString(position);
        AppState.ringtoneUri = Uri.fromFile(new File(call.getFileStreamPath(f_name).getAbsolutePath()));
        call.toggleCelebrityList();
        call.headerAdapter.whoValue.setText( call.names[position] );
        ReminderListAdapter.whoIconOne.setImageResource(R.drawable.key_incount);
        ReminderListAdapter.whoIconTwo.setImageResource(R.drawable.icon13);
        ReminderListAdapter.whoIconThree.setImageResource(R.drawable.icon12);
    }
}
