/*
 * Row click handler for the celebrity list on ReminderSetChange. It stores the picked row's name,
 * its position and the uri of its private image file in AppState, and sets recordingState to 1. It
 * then hides the list through toggleCelebrityList and refreshes the Who row's label and images.
 */
package galreno.icallme;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class CelebrityItemClickListener
implements AdapterView.OnItemClickListener
{
    private ReminderSetChange owner;
    CelebrityItemClickListener(final ReminderSetChange owner)
    {
        this.owner = owner;
    }
    public final void onItemClick(final AdapterView adapterView, final View v, final int n, final long n1)
    {
        AppState.recordingState = 1;
        // The row position is stored here and also used to index names.
        AppState.recordingCount = n;
        // names needs an entry for every row position, or this throws
        // ArrayIndexOutOfBoundsException.
        AppState.lastRecording = this.owner.names[n];
        System.out.println("you pick " + n);
        // This file name must match the one CelebrityListAdapter uses for position n. For example,
        // position 2 reads local_temp_image2.
        final String string = "local_temp_image" + Integer.toString(n);
        // getFileStreamPath resolves the name in the app's private files directory; the uri is
        // built even when no such file exists.
        AppState.lastUri = Uri.fromFile(new File(this.owner.getFileStreamPath(string).getAbsolutePath()));
        this.owner.toggleCelebrityList();
        // These label and image updates run after toggleCelebrityList(), so they are what the views
        // show when this handler returns.
        this.owner.whoAdapter.nameLabel.setText(this.owner.names[n]);
        // The static Who views must already have been set by a built Who row, or these calls throw
        // NullPointerException.
        WhoListAdapter.whoPhotoView.setImageResource(R.drawable.photo_selector);
        WhoListAdapter.whoActionOneView.setImageResource(R.drawable.addphone_selector);
        WhoListAdapter.whoActionTwoView.setImageResource(R.drawable.addmsg_selector);
    }
}
