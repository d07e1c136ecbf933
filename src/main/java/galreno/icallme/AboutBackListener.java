/*
 * Closes the About screen, after writing a log line, when the view this listener is attached to is
 * clicked.
 */
package galreno.icallme;

import android.util.Log;
import android.view.View;

final class AboutBackListener implements View.OnClickListener {
    private About about;
    
    AboutBackListener(About about) {
        this.about = about;
    }
    
    public final void onClick(View v) {
        Log.i("haha", "===11111");   
        this.about.finish();
    }
}
