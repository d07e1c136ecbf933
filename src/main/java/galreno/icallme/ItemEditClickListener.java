/*
 * Runs when a row's edit button is tapped: it hides the row's three buttons, reads every column of
 * the MyTable row at the tagged position and opens ReminderSetChange with them as string extras.
 * The row is found by zero-based offset, the same lookup the delete and play listeners use.
 */
package galreno.icallme;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.View.OnClickListener;

final class ItemEditClickListener implements OnClickListener {

	private ReminderListItemClickListener parent;

	ItemEditClickListener(ReminderListItemClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		parent.list.itemCount += 1;
		System.out.println("==tt===="+parent.list.itemCount);
		parent.firstButton.setVisibility(View.GONE);
		parent.secondButton.setVisibility(View.GONE);
		parent.thirdButton.setVisibility(View.GONE);
		int positionX = (Integer) v.getTag();
		// LIMIT offset, 1 returns only the row at the tag position, e.g. position 0 gives the
		// first row.
		Cursor c = parent.list.dbHelper.getReadableDatabase().rawQuery(
				"SELECT * FROM " + "MyTable" + " LIMIT " + positionX + ", "
						+ 1, null);
		c.moveToFirst();
		int dateIdCol = c.getColumnIndex("_ID");
		// The id is read as a string, so it arrives as text in pa1.
		String alarmID = c.getString(dateIdCol);
		int dateNameCol = c.getColumnIndex("_EVENTNAME");
		String eventName = c.getString(dateNameCol);
		int dateDateCol = c.getColumnIndex("_DATE");
		String eventDate = c.getString(dateDateCol);
		int timeDateCol = c.getColumnIndex("_TIME");
		String eventTime = c.getString(timeDateCol);
		int whoCol = c.getColumnIndex("_WHO");
		String who = c.getString(whoCol);
		int numCol = c.getColumnIndex("_WHONUM");
		String num = c.getString(numCol);
		int pic = c.getColumnIndex("_WHOPIC");
		String picUri = c.getString(pic);
		int durationCol = c.getColumnIndex("_SOUNDTIME");
		String songDuration = c.getString(durationCol);
		int soundCol = c.getColumnIndex("_SOUND");
		String voiceFile = c.getString(soundCol);
		c.close();

		// pa1 to pa9 carry id, event name, date, time, contact, number, photo URI, sound duration
		// and sound file in that order. The receiving screen reads them by these keys.
		Intent intent = new Intent(parent.list, ReminderSetChange.class);
		intent.putExtra("pa1", alarmID);
		intent.putExtra("pa2", eventName);
		intent.putExtra("pa3", eventDate);
		intent.putExtra("pa4", eventTime);
		intent.putExtra("pa5", who);
		intent.putExtra("pa6", num);
		intent.putExtra("pa7", picUri);
		intent.putExtra("pa8", songDuration);
		intent.putExtra("pa9", voiceFile);
		parent.list.startActivity(intent);
	}
}
