/*
 * Handles a tap on a contact row by copying that row's title, description and Uri from FakeCall's
 * contact adapter into shared AppState fields. It then points FakeCall's photo at the same Uri,
 * records the row position and edit mode, and asks FakeCall to switch to state 3.
 */
package galreno.icallme;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class ContactSelectListener implements AdapterView.OnItemClickListener {
   private FakeCall fakeCall;

   ContactSelectListener(FakeCall fc) {
      this.fakeCall = fc;
   }

   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      
      // All three adapter lists are read at the same position, so they must stay aligned row for
      // row.
      String titleString = (String)(fakeCall.contactAdapter.titles.get(position));
      AppState.ringtoneArtist = titleString;
      String description = (String)(fakeCall.contactAdapter.descriptions.get(position));
      AppState.ringtonePath = description;
      Uri uri = (Uri)(fakeCall.contactAdapter.uris.get(position));
      AppState.ringtoneUri = uri;
      
      fakeCall.photoUri = AppState.ringtoneUri;

      System.out.println("the uri is" + AppState.ringtoneUri);

      fakeCall.contactIndex = position;
      fakeCall.editMode = 1;
      fakeCall.onStateChange(3);
   }
}
