/*
 * Shows a dialog with a text field for a new recording name; Ok hands the field to
 * RenameConfirmListener, which renames the file, and Cancel does nothing.
 */
package galreno.icallme;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

final class RenameClickListener implements android.view.View.OnClickListener {
	Recording recording;

	RenameClickListener(Recording recording) {
		this.recording = recording;
	}

	@Override
	public void onClick(View v) {
		// 创建一个文本输入框
		final EditText input = new EditText(this.recording);
		// The hint only shows while the field is empty; it is not a default name.
		input.setHint("MyRecord");
		new AlertDialog.Builder(this.recording)
				.setTitle("Edit Your Name")
				.setView(input)
				.setPositiveButton("Ok", new RenameConfirmListener(this, input))
				.setNegativeButton("Cancel", new RenameCancelListener(this)).show();
	}
}
