/*
 * Title tap of the sender book; like the close button, it clears the shared recordingState and
 * leaves the book for view 0.
 */
package galreno.icallme;

import android.view.View;

final class FakeTextBookTitleListener implements View.OnClickListener {

    private FakeTextSet textSet;

    FakeTextBookTitleListener( FakeTextSet act )
    {
        textSet = act;
    }

    @Override
    public final void onClick( View v )
    {
        // Same as the other clear listeners: reset to 0, then navigate(0).
        AppState.recordingState = 0;
        textSet.navigate( 0 );
    }
}
