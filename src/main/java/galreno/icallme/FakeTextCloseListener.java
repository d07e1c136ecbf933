/*
 * Finishes the FakeTextEdit activity when clicked; nothing is written to the database first.
 */
package galreno.icallme;

import android.view.View;

final class FakeTextCloseListener implements View.OnClickListener {

    private FakeTextEdit editor;

    FakeTextCloseListener( FakeTextEdit act )
    {
        editor = act;
    }

    @Override
    public final void onClick( View v )
    {
        editor.finish();
    }
}
