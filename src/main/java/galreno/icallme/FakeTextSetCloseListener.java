/*
 * Finishes the FakeTextSet activity when the close view is clicked.
 */
package galreno.icallme;

import android.view.View;

final class FakeTextSetCloseListener implements View.OnClickListener {
    private FakeTextSet settings;
    
    FakeTextSetCloseListener(FakeTextSet text) {
        this.settings = text;
    }
    
    public final void onClick(View v) {
        this.settings.finish();
    }
}
