package galreno.icallme;

import android.app.AlertDialog;

/**
 * Shows a rate prompt, unless callHelper's declined flag says to skip it (a call of 20 s or less,
 * or the answer "no"); then it closes the activity directly.
 */
final class ExitPromptTask implements Runnable {
    IncomeCall call;
    
    ExitPromptTask(IncomeCall call) { 
        this.call = call;
    }
    
    public final void run() {
        if (!this.call.callHelper.declined) {
            new AlertDialog.Builder(this.call)
            .setTitle(this.call.getString(R.string.rateus))
            .setPositiveButton(this.call.getString(R.string.yes), new MarketClickListener(this))
            .setNegativeButton(this.call.getString(R.string.cancel), new ExitClickListener(this)).show();
        }
        else {
            this.call.finish();
        }
    }
}
