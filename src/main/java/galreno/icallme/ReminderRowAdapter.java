/*
 * Binds reminder rows for a ListView. For each position it inflates reminder_row_item or reuses a
 * recycled row, then fills the title, date, time and a duration converted from milliseconds to
 * MM:SS. It also hides the row's play, delete and edit buttons. The ArrayAdapter superclass is
 * given titles, so its count follows that list, while durations, dates and times are only indexed.
 */
package galreno.icallme;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Row adapter for reminders. titles sets the row count, and durations, dates and times are read
 * at the same index, so all four lists must be as long as titles.
 */
public final class ReminderRowAdapter extends ArrayAdapter {

	/**
	 * The same list object is handed to the superclass, so changes made through the adapter show
	 * up here as well.
	 */
	private ArrayList titles;
	private ArrayList durations;
	private ArrayList dates;
	private ArrayList times;
	/**
	 * Used as the context for the inflater service in getView.
	 */
	private Activity activity;

	public ReminderRowAdapter(Activity activity, int textViewResourceId,
			ArrayList titles, ArrayList durations, ArrayList dates,
			ArrayList times, ListView listView) {
		super(activity, R.layout.reminder_row_item, titles);
		this.titles = titles;
		this.durations = durations;
		this.dates = dates;
		this.times = times;
		this.activity = activity;
	}

	/**
	 * Position comes from the ListView and is below titles.size(); each of the other lists needs
	 * an entry there, or get throws IndexOutOfBoundsException.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		ReminderRowHolder holder;

		// Rows are recycled; the holder caches the child views in the row tag, so findViewById
		// runs once per inflated row.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// With a null parent, the row is inflated without being measured against the list, so
			// its root layout params from XML are not applied.
			convertView = inflater.inflate(R.layout.reminder_row_item, null);
			holder = new ReminderRowHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.reminder_row_title);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.reminderTime);

			holder.nameView = (TextView) convertView.findViewById(R.id.whoName);
			holder.numberView = (TextView) convertView
					.findViewById(R.id.whoNumber);

			holder.playButton = (ImageButton) convertView
					.findViewById(R.id.playButton);
			holder.deleteButton = (ImageButton) convertView
					.findViewById(R.id.delButton);
			holder.editButton = (ImageButton) convertView
					.findViewById(R.id.editButton);
			convertView.setTag(holder);

		} else {
			holder = (ReminderRowHolder) convertView.getTag();
		}

		String title = (String) titles.get(position);
		// The buttons are hidden on every bind because a recycled row may still show the buttons
		// made visible by an item tap.
		holder.playButton.setVisibility(View.GONE);
		holder.deleteButton.setVisibility(View.GONE);
		holder.editButton.setVisibility(View.GONE);
		// With a null title, none of the row's text views are set.
		if (title != null) {

			holder.titleView.setText(title);
			// Dates go to nameView and times go to numberView, so those holder field names do not
			// describe what the views show.
			holder.nameView.setText((CharSequence) dates.get(position));
			holder.numberView.setText((CharSequence) times.get(position));

			// duration is stored in milliseconds; shown as mm:ss
			int timeNum = Integer.parseInt((String) durations.get(position));
			// Example: 75000 ms gives minute 1 and second 15, shown as "01:15". The duration
			// string must be a decimal integer, or parseInt throws NumberFormatException.
			int minute = timeNum / 1000 / 60;
			int second = timeNum / 1000 % 60;
			String time = "";

			// Minutes above 99 print in full; for example, 6000000 ms shows as 100:00.
			if (minute < 10) {
				time += "0" + minute;
			} else {
				time += minute;
			}
			time += ":";
			if (second < 10) {
				time += "0" + second;
			} else {
				time += second;
			}

			holder.timeView.setText(time);

		}
		return convertView;
	}

}
