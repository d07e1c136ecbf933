package galreno.icallme;

import android.content.DialogInterface;

final class EmptyDialogListener2 implements DialogInterface.OnClickListener {

	EmptyDialogListener2(FakeCall fakeCall) {
	}

	/**
	 * No action is needed; the dialog closes itself after the click.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		//do nothing
	}
}
