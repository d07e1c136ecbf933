/*
 * Runs when a row's delete button is tapped in the reminder list. ReminderListItemClickListener
 * creates it, puts the row position in the button's tag, and holds the list and the three row
 * buttons used here. It also counts the tap in the list's shared itemCount.
 */
package galreno.icallme;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Deletes the table row at the tag position, cancels its alarm and reloads the list.
 */
final class ItemDeleteClickListener implements OnClickListener {

	private ReminderListItemClickListener parent;

	ItemDeleteClickListener(ReminderListItemClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		parent.list.itemCount += 1;
		System.out.println("==tt===="+parent.list.itemCount);
		// The tag is used as a zero-based offset into MyTable, e.g. position 2 skips two rows and
		// acts on the third.
		int positionX = (Integer) v.getTag();

		SQLiteDatabase db = parent.list.dbHelper.getReadableDatabase();
		// The id is read before the delete because the alarm to cancel is keyed by it, and the row
		// is gone afterwards.
		Cursor c = db.rawQuery("SELECT _ID FROM MyTable LIMIT ?, 1", new String[] { String.valueOf(positionX) });
		c.moveToFirst();
		int alarmID = c.getInt(0);
		c.close();
		String deleteSql = "DELETE FROM MyTable WHERE _ID in " + "(SELECT "
				+ "_ID" + " FROM " + "MyTable" + " LIMIT " + positionX + ", "
				+ 1 + ")";
		db.execSQL(deleteSql);

		// The alarm was set with the row id as request code, as SendClickListener sets it.
		PendingIntent pending = PendingIntent.getBroadcast(parent.list, alarmID,
				new Intent(parent.list, AlarmReceiver.class), 0);
		((AlarmManager) parent.list.getSystemService(Context.ALARM_SERVICE)).cancel(pending);
		// Cancelling the PendingIntent itself removes it from the system, not only the scheduled
		// alarm.
		pending.cancel();

		parent.firstButton.setVisibility(View.GONE);
		parent.secondButton.setVisibility(View.GONE);
		parent.thirdButton.setVisibility(View.GONE);

		// The reload runs after the delete so the shown rows and their positions match the table
		// again.
		parent.list.loadReminders();
	}
}
