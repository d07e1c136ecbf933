/*
 * Row click handler of ReminderSetChange's contact book. It copies row n's title, description and
 * uri into AppState and the activity, records n as editedIndex with editMode 1, and opens the
 * editor in state 3.
 */
package galreno.icallme;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class ContactItemClickListener
implements AdapterView.OnItemClickListener
{
    private ReminderSetChange owner;
    ContactItemClickListener(final ReminderSetChange owner)
    {
        this.owner = owner;
    }
    public final void onItemClick(final AdapterView adapterView, final View v, final int n, final long n1)
    {
        // Row n is read from the adapter's parallel lists, so titles, descriptions and uris must
        // each hold at least n+1 entries.
        AppState.lastPath = (String)this.owner.contactAdapter.titles.get(n);
        AppState.lastName = (String)this.owner.contactAdapter.descriptions.get(n);
        AppState.lastUri = (Uri)this.owner.contactAdapter.uris.get(n);
        this.owner.photoUri = AppState.lastUri;
        // ContactDeleteClickListener later removes the entry at this index.
        this.owner.editedIndex = n;
        this.owner.editMode = 1;
        this.owner.onStateChange(3);
    }
}
