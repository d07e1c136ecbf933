/*
 * Use button of the sender editor on FakeTextSet. With recordingState at 2, FakeTextSendListener
 * later sends from AppState.lastName, not recordingName.
 */
package galreno.icallme;

import android.view.View;

/**
 * Sets recordingState to 2, shows lastPath in the Who row, then switches to view 1.
 */
final class FakeTextSenderUseListener implements View.OnClickListener {
    private FakeTextSet settings;
    
    FakeTextSenderUseListener(FakeTextSet text) {
        this.settings = text;
    }
    
    public final void onClick(View v) {
        AppState.recordingState = 2;
        // whoView must already be inflated by the settings adapter.
        this.settings.textAdapter.whoView.setText(AppState.lastPath);
        this.settings.navigate(1);
    }
}
