/*
 * Dialog click listener that ignores both its constructor argument and every click.
 */
package galreno.icallme;

import android.content.DialogInterface;

final class NoopDialogClickListener implements android.content.DialogInterface.OnClickListener {
	NoopDialogClickListener(TimePickerClickListener timePickerClickListener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
