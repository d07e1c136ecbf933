package galreno.icallme;

import android.view.View;

final class ClearModeListener implements View.OnClickListener {

    private FakeTextSet textSet;

    ClearModeListener( FakeTextSet act )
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
