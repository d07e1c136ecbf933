package galreno.icallme;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

final class RecordToggleListener implements android.view.View.OnClickListener {
	
	private Recording recording;
	
	RecordToggleListener(Recording recording) {
		this.recording = recording;
	}
	
	@Override
	public void onClick(View v) {
		ImageButton bt = (ImageButton) this.recording.findViewById(R.id.ImageButton_Recording_State);
		Log.i(	"jiizzzzzzz", "==");
		// A true flag starts recording, output path first, then flips the flag to false once the
		// recorder runs. A false flag saves the current recording.
		if(recording.idle){
			Log.i("yoyollllll", "==");
			recording.initOutputPath();
		 	recording.setRecording(true);
		 	if (recording.recorder == null) {
		 		return;
		 	}
			
			recording.recordButton.setImageResource(R.drawable.ic_on);
			
			bt.setImageResource(R.drawable.ic_record);
			recording.idle =! recording.idle;
		}else{
			recording.saveNewRecording();
		}
	}
}
