/*
 * Close button of the sender book in FakeTextSet; it takes the same reset-and-navigate steps as
 * the back button.
 */
package galreno.icallme;

import android.view.View;

final class FakeTextBookCloseListener implements View.OnClickListener {

    private FakeTextSet textSet;

    FakeTextBookCloseListener( FakeTextSet act )
    {
        textSet = act;
    }

    @Override
    public final void onClick( View v )
    {
        // Recording state is reset before navigate(0), as in FakeTextBookBackListener.
        AppState.recordingState = 0;
        textSet.navigate( 0 );
    }

}
