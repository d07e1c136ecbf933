/*
 * Opens the editor for an existing entry: maps the tapped list position to a table row, reads its
 * _ID and starts FakeTextEdit in mode 1 with that id.
 */
package galreno.icallme;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

final class EditItemClickListener implements View.OnClickListener {
    private FakeTextListItemClickListener owner;
    
    EditItemClickListener(FakeTextListItemClickListener owner) { 
        this.owner = owner;
    }
    
    public final void onClick(View v) {
        owner.list.listVersion++;
        System.out.println("==tt3===="+this.owner.list.listVersion);
        
        int position = (Integer)v.getTag();
        SQLiteDatabase db = owner.list.dbHelper.getReadableDatabase();
        // Offset is position minus one because list position 0 is the add-new item; position 1
        // reads the first row.
        String sql = "SELECT * FROM FakeTextTable LIMIT " + (position - 1) + ", 1";
        
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        
        int index = cursor.getInt(cursor.getColumnIndex("_ID"));
        cursor.close();

        Intent i = new Intent(this.owner.list, FakeTextEdit.class);
        Bundle b = new Bundle();
        // Mode 1 means edit the given id; the add-new item opens the same screen with mode 0.
        b.putInt("mode", 1);
        b.putInt("id", index);
        i.putExtras(b);
        this.owner.list.startActivity(i);
    }
}
