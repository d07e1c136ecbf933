/*
 * Handles the rename dialog's Cancel button; it does nothing, and the dialog closes by default.
 */
package galreno.icallme;

import android.content.DialogInterface;

final class RenameCancelListener implements DialogInterface.OnClickListener {

	RenameCancelListener(RenameClickListener renameClickListener) {}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		// Canceled.
	}
}
