package galreno.icallme;

import android.view.View;

final class ClearModeAltListener implements View.OnClickListener {

    private FakeTextSet textSet;

    ClearModeAltListener( FakeTextSet act )
    {
        textSet = act;
    }

    @Override
    public final void onClick( View v )
    {
        // Recording state is reset before navigate(0), as in ClearModeListener.
        AppState.recordingState = 0;
        textSet.navigate( 0 );
    }

}
