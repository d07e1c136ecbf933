/*
 * Renames the first checked recording in the external storage folder "haha" to the typed name plus
 * ".3gp", then clears every check and refreshes the list.
 */
package galreno.icallme;

import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;

import java.io.File;

final class RenameConfirmListener implements DialogInterface.OnClickListener {
	private final EditText input;
	private RenameClickListener owner;

	RenameConfirmListener(RenameClickListener owner, EditText input) {
		this.owner = owner;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		String newName = input.getText().toString();
		Log.i(newName,"==");
		// Stays 0 when nothing is checked, so the first file is used.
		int selectFileIndex = 0;
		for(int i=0; i<Recording.fileStates.size(); i++){
			if((Integer)Recording.fileStates.get(i)==1){
				selectFileIndex = i;
				break;
			}
		}
		File file = new File(Environment.getExternalStorageDirectory()+"/haha");
		File ffrom = new File(file,(String)this.owner.recording.fileNames.get(selectFileIndex));
		// Typing "Talk" targets "Talk.3gp" in the same folder.
		File fto = new File(file,newName+".3gp");
		// The list takes the new name only when the file has it.
		if (ffrom.renameTo(fto))
			this.owner.recording.fileNames.set(selectFileIndex, newName+".3gp");
		// Checks are cleared whether or not the rename succeeded.
		for(int j=0; j<Recording.fileStates.size();j++){
			Recording.fileStates.set(j, 0);
		}
		this.owner.recording.adapter.notifyDataSetChanged();
	}
}
