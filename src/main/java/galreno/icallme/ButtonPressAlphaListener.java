/*
 * Dims the FakeTextSet's send button while a finger is down. It restores full opacity on release
 * and on any other action except a move.
 */
package galreno.icallme;

import android.view.MotionEvent;
import android.view.View;

final class ButtonPressAlphaListener implements View.OnTouchListener {

    private FakeTextSet textSet;

    ButtonPressAlphaListener( FakeTextSet act )
    {
        textSet = act;
    }

    @Override
    public final boolean onTouch( View v, MotionEvent event )
    {
        if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
            textSet.sendButton.getDrawable().setAlpha( 150 );
            textSet.sendButton.invalidate();
        } else if ( event.getAction() == MotionEvent.ACTION_UP ) {
            textSet.sendButton.getDrawable().setAlpha( 255 );
            textSet.sendButton.invalidate();
        } else if ( event.getAction() == MotionEvent.ACTION_MOVE ) {
        } else {
            textSet.sendButton.getDrawable().setAlpha( 255 );
            textSet.sendButton.invalidate();
        }

        // Returning false leaves the touch unconsumed, so the button's own click handling still
        // runs.
        return false;
    }
}
