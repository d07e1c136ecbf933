/*
 * Cancel handler for the custom time picker; it changes nothing, so earlier delay values stay.
 */
package galreno.icallme;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    CancelDialogListener(TimeOptionListener listener) {
    }
    
    public final void onClick(DialogInterface dialog, int which) {

    }
}
