/*
 * Title tap on FakeTextSet; it closes the activity the same way the back button does.
 */
package galreno.icallme;

import android.view.View;

final class FakeTextSetTitleListener implements View.OnClickListener {

    private FakeTextSet instance;

    FakeTextSetTitleListener( FakeTextSet act )
    {
        instance = act;
    }

    @Override
    public final void onClick( View v )
    {
        // Only finishes the activity; nothing is sent or stored here.
        instance.finish();
    }

}
