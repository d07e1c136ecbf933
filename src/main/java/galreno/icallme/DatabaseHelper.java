/*
 * Creates and versions the app's SQLite database with two tables: one with event name, date, time,
 * caller and sound text columns beside an integer key, and a one-column text table. On a version
 * change, onUpgrade drops both tables and recreates them, so stored rows are lost.
 */
package galreno.icallme;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper{

	public static final String DATABASE_NAME="MyDatabases.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which wipes both
	 * tables.
	 */
	private static final int DB_VERSION=1;	
	
	public DatabaseHelper(Context context){
		super(context, DATABASE_NAME, null, DB_VERSION);
	}	
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not exist yet.
		db.execSQL("CREATE TABLE MyTable ( _ID INTEGER PRIMARY KEY, "+
														" _EVENTNAME TEXT NULL , "+	
														" _DATE TEXT NULL , "+	
														" _TIME TEXT NULL , "+
														" _WHO TEXT NULL , "+
														" _WHONUM TEXT NULL , "+
														" _WHOPIC TEXT NULL , "+														
														" _SOUNDTIME TEXT NULL , "+
														" _SOUND TEXT NULL)");
	
		db.execSQL("CREATE TABLE FakeTextTable ( _ID INTEGER PRIMARY KEY, "+
														" _TEXT_CONTENT TEXT NULL)");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion,  int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS MyTable");
		db.execSQL("DROP TABLE IF EXISTS FakeTextTable");
		onCreate(db);
	}
	
}
