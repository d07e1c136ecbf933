/*
 * When a contact row is tapped, records that row's title, description and URI in AppState and on
 * the FakeTextSet. It then switches the FakeTextSet to edit mode 1 and navigates to page 3.
 */
package galreno.icallme;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class FakeTextItemListener implements AdapterView.OnItemClickListener {

    private FakeTextSet textSet;

    FakeTextItemListener( FakeTextSet act )
    {
        textSet = act;
    }

    @Override
    public final void onItemClick( AdapterView< ? > parent, View view, int position, long id )
    {

        // All three adapter lists are read at the same position, so they must stay equal in length
        // and order.
        AppState.lastPath = (String) textSet.contactsAdapter.titles.get( position );
        AppState.lastName = (String) textSet.contactsAdapter.descriptions.get( position );
        AppState.lastUri = (Uri) textSet.contactsAdapter.uris.get( position );
        textSet.imageUri = AppState.lastUri;

        textSet.tempIndex = position;
        textSet.editMode = 1;
        textSet.navigate( 3 );
    }

}
