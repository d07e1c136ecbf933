/*
 * Binds recording file names and their millisecond durations, two parallel lists indexed by
 * position, to list rows. Each getView call attaches fresh listeners: PlaybackClickListener on the
 * play button, SelectRecordingListener on the pick button and CheckBoxListener on the checkbox,
 * each reading the position or file name stored as a view tag. Check states come from
 * Recording.fileStates, which needs an entry for every position.
 */
package galreno.icallme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;

public final class RecordingAdapter extends ArrayAdapter {
	public ArrayList fileNames;
	public Activity activity;
	/**
	 * Maps a position to the progress bar of the row inflated there; PlaybackClickListener looks
	 * bars up by the clicked position.
	 */
	public Dictionary progressBars;
	public ArrayList durations;

	public RecordingAdapter(Activity context, int layoutResourceId, ArrayList data, ListView listView, ArrayList durations) {
		super(context, R.layout.recording_list_item1, data);
		this.fileNames = data;
		this.activity = context;
		this.durations = durations;
		this.progressBars = new Hashtable();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {	
		View row = convertView;
		ListItemHolder holder;

		if(row == null) {
			LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.recording_list_item1, null);

			holder = new ListItemHolder();

			holder.nameView = (TextView)row.findViewById(R.id.recordingName);

			holder.durationView = (TextView)row.findViewById(R.id.recordingDuration);
			holder.playButton = (Button)row.findViewById(R.id.playRecording);
			// Transparent text hides the "0"/"1" play state that PlaybackClickListener keeps in
			// the button's text.
			holder.playButton.setTextColor(Color.TRANSPARENT);

			holder.imageButton = (ImageButton)row.findViewById(R.id.ibSelect);
			
			holder.checkBox = (CheckBox)row.findViewById(R.id.checkBox);
			
			holder.progressBar = (ProgressBar) row.findViewById(R.id.pbPlayback);

			progressBars.put(position, holder.progressBar);

			row.setTag(holder);
		} else {
			holder = (ListItemHolder)row.getTag();
		}
		
		// play button
		holder.playButton.setOnClickListener(new PlaybackClickListener(this));
		
		//select and play mediaplayer
		holder.imageButton.setOnClickListener(new SelectRecordingListener(this));
	
		// checkbox button
		if((Integer)Recording.fileStates.get(position) == 1) {
			holder.checkBox.setChecked(true);
		}
		else{
			holder.checkBox.setChecked(false);
		}
		holder.checkBox.setTag(position);
		holder.checkBox.setOnClickListener(new CheckBoxListener(this));
		String fName = (String)this.fileNames.get(position);
		// The file equal to AppState.selectedFile shows the check icon; every other row shows the
		// use icon.
		if(fName.equals(AppState.selectedFile)){
			holder.imageButton.setImageResource(R.drawable.ic_check);
		} else {
			holder.imageButton.setImageResource(R.drawable.btn_use);
		}
		// SelectRecordingListener reads the file name from this tag to open and choose the file.
		holder.imageButton.setTag(fName);
		holder.playButton.setTag(position);

		if(fName != null) {
			// Shows the name without its .3gp extension.
			fName = fName.replace(".3gp", "");
			holder.nameView.setText(fName);
		}
		
		//duration part
		int duration = Integer.parseInt((String)this.durations.get(position));
		// Splits milliseconds into minutes and seconds: 75000 gives sec 15 and min 1, shown as
		// "01:15"; minutes are not capped at 59.
		int sec = duration/1000%60;  
		int min = ((duration/1000) - sec) / 60  ;
		String threeDig;
		if(min < 10)
		 threeDig = "" + "0"+min;
		else
			 threeDig = "" +min;
		threeDig = threeDig +":";
		if (sec < 10)
			threeDig = threeDig +"0"+sec;
		else
			threeDig = threeDig +sec;
		
		holder.durationView.setText(threeDig);
		return row;
	}
}
