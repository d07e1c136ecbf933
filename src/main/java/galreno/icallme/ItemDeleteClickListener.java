package galreno.icallme;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Deletes the table row at the tag position and reloads the list.
 */
final class ItemDeleteClickListener implements OnClickListener {

	private ReminderListItemClickListener parent;

	ItemDeleteClickListener(ReminderListItemClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		parent.list.itemCount += 1;
		System.out.println("==tt===="+parent.list.itemCount);
		int positionX = (Integer) v.getTag();

		SQLiteDatabase coredb = parent.list.m.getReadableDatabase();
		// The subquery maps a list position to its _ID, e.g. position 2 gives LIMIT 2, 1, the
		// third row.
		String condition = "DELETE FROM MyTable WHERE _ID in " + "(SELECT "
				+ "_ID" + " FROM " + "MyTable" + " LIMIT " + positionX + ", "
				+ 1 + ")";
		coredb.execSQL(condition);

		parent.firstButton.setVisibility(View.GONE);
		parent.secondButton.setVisibility(View.GONE);
		parent.thirdButton.setVisibility(View.GONE);

		// Reloading keeps the position tags in step with the table after the delete.
		parent.list.loadReminders();
	}
}
