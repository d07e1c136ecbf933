/*
 * Click listener for the dialog SendClickListener shows when no contact is chosen; its constructor
 * and onClick do nothing.
 */
package galreno.icallme;

import android.content.DialogInterface;

final class EmptyContactDialogListener implements
		android.content.DialogInterface.OnClickListener {

	EmptyContactDialogListener(SendClickListener sendClickListener) {

	}

	public final void onClick(DialogInterface dialog, int which) {
	}

}
