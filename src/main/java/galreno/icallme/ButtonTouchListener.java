package galreno.icallme;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dims the owner's action button while a finger is down, and restores full opacity on release or
 * cancel.
 */
final class ButtonTouchListener
implements View.OnTouchListener
{
    private ReminderSetChange owner;
    ButtonTouchListener(final ReminderSetChange owner)
    {
        this.owner = owner;
    }
    public final boolean onTouch(final View v, final MotionEvent event)
    {
        final Drawable background = this.owner.getResources().getDrawable(R.drawable.roundbutton);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            background.setAlpha(150);
            this.owner.actionButton.setBackgroundDrawable(background);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            background.setAlpha(255);
            this.owner.actionButton.setBackgroundDrawable(background);
        }
        else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            background.setAlpha(255);
            this.owner.actionButton.setBackgroundDrawable(background);
        }
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }
}
