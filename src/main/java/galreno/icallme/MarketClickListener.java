/*
 * Yes handler of the rate prompt: opens a store details page through a market: URI, then closes
 * the call screen.
 */
package galreno.icallme;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MarketClickListener implements DialogInterface.OnClickListener {
    private ExitPromptTask exitTask;
    
    MarketClickListener(ExitPromptTask exitTask) {
        this.exitTask = exitTask;
    }
    
    public final void onClick(DialogInterface dialog, int which) {
        try {
            Uri marketUri = Uri.parse("market://details?id=gogolook.callgogolook2");
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            (this.exitTask.call).startActivityForResult(marketIntent, 100);
        } catch (ActivityNotFoundException e) {
            System.out.println("google play+++++++++++++++++");
        }
        // Runs after the try, so the call screen closes whether or not a store app could open the
        // link.
        this.exitTask.call.finish();
    }
}
