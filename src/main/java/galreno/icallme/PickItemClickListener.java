/*
 * Returns the picked entry's text to the screen that started the list. It reads _TEXT_CONTENT from
 * the row for the tapped position, stores it as text_content in the list's own intent, sets
 * RESULT_OK and finishes.
 */
package galreno.icallme;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

final class PickItemClickListener implements View.OnClickListener {
    private FakeTextListItemClickListener owner;
    
    PickItemClickListener(FakeTextListItemClickListener owner) {
        this.owner = owner;
    }
    
    public final void onClick(View v) {
        owner.list.listVersion++;
        System.out.println("==tt4===="+this.owner.list.listVersion);
        
        int position = (Integer)v.getTag();
        SQLiteDatabase db = owner.list.dbHelper.getReadableDatabase();
        // Position 0 is the add-new item, so position 1 maps to offset 0, the first table row.
        String sql = "SELECT * FROM FakeTextTable LIMIT " + (position - 1) + ", 1";
        
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        
        String textContent = cursor.getString(cursor.getColumnIndex("_TEXT_CONTENT"));
        cursor.close();
        // The launching intent is reused to carry the result back.
        Intent i = this.owner.list.getIntent();
        Bundle b = new Bundle();
        b.putString("text_content", textContent);
        i.putExtras(b);
        this.owner.list.setResult(Activity.RESULT_OK, i);
        this.owner.list.finish();
    }
}
