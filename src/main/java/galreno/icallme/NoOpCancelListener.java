/*
 * Dialog button listener that ignores its click, so pressing the button just closes the dialog.
 */
package galreno.icallme;

import android.content.DialogInterface;

final class NoOpCancelListener implements DialogInterface.OnClickListener {

    NoOpCancelListener( FakeTextSetMenuListener c )
    {

    }

    @Override
    public final void onClick( DialogInterface dialog, int w )
    {

    }

}
