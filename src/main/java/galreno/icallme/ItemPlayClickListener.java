/*
 * Plays the sound stored for the tapped reminder. It reads the _SOUND path of the MyTable row at
 * the tag offset, plays it with a new MediaPlayer, then hides the row's three buttons.
 */
package galreno.icallme;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.IOException;

final class ItemPlayClickListener implements OnClickListener {

	private ReminderListItemClickListener parent;

	ItemPlayClickListener(ReminderListItemClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		parent.list.itemCount += 1;
		System.out.println("==tt===="+parent.list.itemCount);
		int positionX = (Integer) v.getTag();
		Cursor c = parent.list.dbHelper.getReadableDatabase().rawQuery(
				"SELECT * FROM " + "MyTable" + " LIMIT " + positionX + ", "
						+ 1, null);

		c.moveToFirst();

		int soundCol = c.getColumnIndex("_SOUND");
		String path = c.getString(soundCol);
		c.close();
		// A new player is made on each click, and earlier ones are not stopped, so repeated taps
		// can overlap.
		MediaPlayer mp = new MediaPlayer();
		// The player is released when it completes. If the file cannot be opened, playback is
		// skipped silently and the player released at once.
		mp.setOnCompletionListener(MediaPlayer::release);
		try {
			mp.setDataSource(path);
			// prepare() is synchronous, so the click waits until the file is loaded.
			mp.prepare();
			mp.start();
		} catch (IOException e1) {
			mp.release();
		}

		parent.firstButton.setVisibility(View.GONE);
		parent.secondButton.setVisibility(View.GONE);
		parent.thirdButton.setVisibility(View.GONE);
	}
}
