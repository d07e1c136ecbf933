/*
 * Back button of the sender editor in FakeTextSet; editing is disabled before the view changes.
 */
package galreno.icallme;

import android.view.View;

/**
 * Leaves edit mode and returns to view 0 without saving.
 */
final class FakeTextSenderBackListener implements View.OnClickListener {
    private FakeTextSet settings;
    
    FakeTextSenderBackListener(FakeTextSet text) {
        this.settings = text;
    }
    
    public final void onClick(View v) {
        this.settings.disableEditing();
        this.settings.navigate(0);
    }
}
