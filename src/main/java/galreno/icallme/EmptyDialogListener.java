/*
 * Dialog button handler that does nothing; the dialog simply closes on the press.
 */
package galreno.icallme;

import android.content.DialogInterface;

final class EmptyDialogListener implements DialogInterface.OnClickListener {
    EmptyDialogListener(FakeTextSet text) {
        
    }
    
    public final void onClick(DialogInterface dialog, int which) {

    }
}
