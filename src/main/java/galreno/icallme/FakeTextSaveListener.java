/*
 * Saves the editor's text in FakeTextTable and then closes the editor. Mode 0 inserts a new row,
 * and mode 1 rewrites the row whose _ID equals the editor's textId.
 */
package galreno.icallme;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

final class FakeTextSaveListener implements View.OnClickListener {

    private FakeTextEdit editor;

    FakeTextSaveListener( FakeTextEdit act )
    {
        editor = act;
    }

    @Override
    public final void onClick( View v )
    {
        EditText textBody = (EditText) editor.findViewById( R.id.editText );
        String newText = textBody.getText().toString();

        // For any mode other than 0 or 1 the click does nothing and the editor stays open.
        if ( editor.mode == 0 ) {
            DatabaseHelper databaseHelper = new DatabaseHelper( editor );
            SQLiteDatabase database = databaseHelper.getWritableDatabase();
            // The null first value lets SQLite assign the row ID, and the text is bound as a
            // parameter.
            database.execSQL( "insert into FakeTextTable values(null,?)", new Object[] { newText } );
            database.close();

            editor.finish();
        } else if ( editor.mode == 1 ) {
            DatabaseHelper databaseHelper = new DatabaseHelper( editor );
            SQLiteDatabase database = databaseHelper.getWritableDatabase();
            database.execSQL( "UPDATE FakeTextTable SET _TEXT_CONTENT=? WHERE _ID=" + editor.textId, new Object[] { newText } );
            database.close();

            editor.finish();
        }
    }

}
