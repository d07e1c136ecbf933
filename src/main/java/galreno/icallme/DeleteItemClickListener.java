/*
 * Deletes the database row behind a tapped list entry, then reloads the list; the entry's list
 * position arrives through the button's tag.
 */
package galreno.icallme;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

final class DeleteItemClickListener implements View.OnClickListener {
    private FakeTextListItemClickListener owner;
    
    DeleteItemClickListener(FakeTextListItemClickListener owner) {
        this.owner = owner;
    }
    
    public final void onClick(View v) {
        owner.list.listVersion++;
        System.out.println("==tt2===="+this.owner.list.listVersion);
        
        int position = (Integer)v.getTag();

        SQLiteDatabase db = owner.list.dbHelper.getReadableDatabase();

        // List position 0 is the add-new item, so position 3 maps to LIMIT 2, 1, the third table
        // row.
        String sql = "DELETE FROM FakeTextTable WHERE _ID in (SELECT _ID FROM FakeTextTable LIMIT "
            + (position - 1) + ", 1)";
        db.execSQL(sql);
        owner.list.loadTextList();    
    }
}
