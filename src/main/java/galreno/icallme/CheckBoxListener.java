package galreno.icallme;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

final class CheckBoxListener implements android.view.View.OnClickListener {
	
	private RecordingAdapter adapter;
	
	CheckBoxListener(RecordingAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		CheckBox cb = (CheckBox) v;
		// The tag is the row position set by RecordingAdapter, so it indexes fileStates directly.
		int tmpTag = Integer.valueOf(v.getTag().toString());
		if(cb.isChecked()) {
			Log.i("Checked" + v.getTag(), "==");
			Recording.fileStates.set(tmpTag, 1);
		}
		else {
			Log.i("Un-Checked", "==");
			Recording.fileStates.set(tmpTag, 0);
		}
		// All checks are recounted on every click instead of keeping a running total. INVISIBLE
		// keeps the rename button's layout space.
		int cbCount = 0;
		for(int i = 0; i < Recording.fileStates.size(); i++) {
			if((Integer)Recording.fileStates.get(i) == 1) {
				 cbCount++;
			}
		}
		// the rename button is only available with exactly one selection
		if(cbCount == 1){
			
			ImageButton buttonDelete = (ImageButton)adapter.activity.findViewById(R.id.Reminder_Top_Add);
			 buttonDelete.setClickable(true);
			 buttonDelete.setVisibility(View.VISIBLE);
		} else{
			
			ImageButton buttonAddDelete = (ImageButton)adapter.activity.findViewById(R.id.Reminder_Top_Add);
			buttonAddDelete.setClickable(false);
			buttonAddDelete.setVisibility(View.INVISIBLE);
		}
	}
}
