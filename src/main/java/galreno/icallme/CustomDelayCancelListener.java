/*
 * Cancel button of the custom delay time picker; it does not keep the IntervalDialogListener
 * passed in, and no AppState value changes.
 */
package galreno.icallme;

import android.content.DialogInterface;

final class CustomDelayCancelListener implements DialogInterface.OnClickListener {

	CustomDelayCancelListener(IntervalDialogListener intervalDialogListener) {
	}

	/**
	 * Dismissal is left to the dialog; the earlier selection stays as it was.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		//do nothing
	}
}
