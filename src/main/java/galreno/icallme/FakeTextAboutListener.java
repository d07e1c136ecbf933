/*
 * About button of FakeTextSet. It logs a marker line, then starts the About activity with an
 * explicit intent, using FakeTextSet as the context.
 */
package galreno.icallme;

import android.content.Intent;
import android.util.Log;
import android.view.View;

final class FakeTextAboutListener implements View.OnClickListener {

    private FakeTextSet textSet;

    FakeTextAboutListener( FakeTextSet act )
    {
        textSet = act;
    }

    @Override
    public final void onClick( View v )
    {
        Log.i( "haha", "===kkkkk" );
        // Opens the About screen on top of this one; this activity stays open.
        Intent intent = new Intent();
        intent.setClass( textSet, About.class );
        textSet.startActivity( intent );

    }

}
