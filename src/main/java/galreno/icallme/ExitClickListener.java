/*
 * Closes the call screen when the rate prompt's cancel button is pressed, skipping the store page.
 */
package galreno.icallme;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    private ExitPromptTask exitTask;
    
    ExitClickListener(ExitPromptTask exitTask) {
        this.exitTask = exitTask; 
    }
    
    public final void onClick(DialogInterface dialog, int which) {
        this.exitTask.call.finish();
    }
}
