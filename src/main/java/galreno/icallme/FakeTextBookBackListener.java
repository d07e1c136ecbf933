/*
 * Back button of FakeTextSet's sender book; leaving without a pick clears the shared
 * recordingState and shows view 0.
 */
package galreno.icallme;

import android.view.View;

final class FakeTextBookBackListener implements View.OnClickListener {

    private FakeTextSet textSet;

    FakeTextBookBackListener( FakeTextSet act )
    {
        textSet = act;
    }

    @Override
    public final void onClick( View v )
    {
        // Recording state is cleared first, so navigate(0) runs with it at 0.
        AppState.recordingState = 0;
        textSet.navigate( 0 );
    }

}
