/*
 * Finishes the FakeTextEdit activity on click, without saving the edited text.
 */
package galreno.icallme;

import android.view.View;

final class FakeTextBackListener implements View.OnClickListener {

    private FakeTextEdit editor;

    FakeTextBackListener( FakeTextEdit act )
    {
        editor = act;
    }

    @Override
    public final void onClick( View v )
    {
        editor.finish();
    }

}
