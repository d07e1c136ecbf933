/*
 * Dialog button listener for FakeCall that does nothing on click; its constructor takes a FakeCall
 * but stores nothing.
 */
package galreno.icallme;

import android.content.DialogInterface;

final class NoContactDialogListener implements DialogInterface.OnClickListener {

	NoContactDialogListener(FakeCall fakeCall) {
	}

	/**
	 * No action is needed; the dialog closes itself after the click.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		//do nothing
	}
}
