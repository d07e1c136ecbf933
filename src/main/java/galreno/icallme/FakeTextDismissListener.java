/*
 * Clicking finishes the FakeTextEdit activity and leaves any typed text unsaved.
 */
package galreno.icallme;

import android.view.View;

final class FakeTextDismissListener implements View.OnClickListener {

    private FakeTextEdit editor;

    FakeTextDismissListener( FakeTextEdit act )
    {
        editor = act;
    }

    @Override
    public final void onClick( View v )
    {
        editor.finish();
    }

}
