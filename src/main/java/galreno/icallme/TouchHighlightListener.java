/*
 * Tints the form's actionButton on touches of the attached view. Each touch loads the whitebtnhigh
 * drawable anew and sets it as the background: alpha 150 on down, full 255 on up and on every
 * other action except move.
 */
package galreno.icallme;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

final class TouchHighlightListener implements View.OnTouchListener {
    private FakeTextSet settings;

    TouchHighlightListener(FakeTextSet text) {
        this.settings = text;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        
        Resources resources = this.settings.getResources();
        Drawable bgDrawable = resources.getDrawable(R.drawable.whitebtnhigh);
        
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 150 of 255 is the pressed tint; move events leave it in place.
            bgDrawable.setAlpha(150);
            this.settings.actionButton.setBackgroundDrawable(bgDrawable);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            bgDrawable.setAlpha(255);
            this.settings.actionButton.setBackgroundDrawable(bgDrawable);
        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            
        }
        else { //default
            bgDrawable.setAlpha(255);
            this.settings.actionButton.setBackgroundDrawable(bgDrawable);
        }
        
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;   
    }
}
