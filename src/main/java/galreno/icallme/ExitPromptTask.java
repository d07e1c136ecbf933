package galreno.icallme;

import android.app.AlertDialog;

/**
 * While the call is still on, shows a rate prompt. Once callHelper reports the call ended, it
 * closes the activity directly.
 */
final class ExitPromptTask implements Runnable {
    IncomeCall call;
    
    ExitPromptTask(IncomeCall call) { 
        this.call = call;
    }
    
    public final void run() {
        if (!this.call.callHelper.callEnded) {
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
