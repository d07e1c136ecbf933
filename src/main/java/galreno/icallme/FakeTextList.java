/*
 * Lists the saved fake texts after a fixed "Add new text..." entry. loadTextList rebuilds the
 * whole screen each time: it sets the layout and wires the close, back and title listeners. It
 * then reads every FakeTextTable row, turns each into a short preview, and gives the list to a
 * TextItemAdapter with scroll and item-click listeners. onCreate prints MyTable row counts and
 * loads the list, and onResume loads it again so that changes made elsewhere appear on return.
 */
package galreno.icallme;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class FakeTextList extends Activity{
	
	private TextItemAdapter adapter;
	/**
	 * Created in onCreate; loadTextList opens and closes a database from it on every call.
	 */
	public DatabaseHelper dbHelper;
	
	public  int listVersion = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("==test");
		
		this.dbHelper = new DatabaseHelper(this);
		SQLiteDatabase db  = dbHelper.getWritableDatabase();
		long queryCount = db.compileStatement("SELECT COUNT(*) FROM MyTable").simpleQueryForLong();
		db.close();
		
		System.out.println("==11==" + queryCount);
		
		dbHelper.getWritableDatabase().close();
		
		SQLiteDatabase db2  = dbHelper.getWritableDatabase();
		Long queryCount2 = db2.compileStatement("SELECT COUNT(*) FROM MyTable").simpleQueryForLong();
		db2.close();
		
		System.out.println("==22==" + queryCount2);
		
		loadTextList();
		
		System.out.println("==hahaha");
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("==GOT====" +listVersion);
		loadTextList();
	}
	
	public final void loadTextList(){
		
		setContentView(R.layout.fake_text_list);
		
		
		ImageButton closeButton = (ImageButton) findViewById(R.id.close_button);
		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		closeButton.setOnClickListener(new FakeTextListCloseListener(this));
		backButton.setOnClickListener(new FakeTextListBackListener(this));
		TextView titleLabel = (TextView) findViewById(R.id.txtDismiss);
		titleLabel.setOnClickListener(new FakeTextListDismissListener(this));
		
		ArrayList<String> textListContent = new ArrayList<String>(); 

		// Position 0 is always this entry, and rows follow from position 1 in cursor order.
		textListContent.add("Add new text...");
		
		SQLiteDatabase db  = this.dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM FakeTextTable", null);

		System.out.println("==KKK==");
		
		cursor.moveToFirst();
		// On an empty result moveToFirst leaves isAfterLast true, so only the add entry is listed.
		while(!cursor.isAfterLast()){
			System.out.println("==ddddd==");
			
			System.out.println("==GG==" + cursor.getString(cursor.getColumnIndex("_TEXT_CONTENT")));
			// The preview is the content's first line; a line of 10 or more characters becomes its
			// first 9 plus "...", so "Meeting at noon" becomes "Meeting a...".
			String previewTitle =  cursor.getString(cursor.getColumnIndex("_TEXT_CONTENT")).split("\\r?\\n")[0];
			if (previewTitle.length() >= 10)
				previewTitle = previewTitle.substring(0, 9) +"...";
			
			
			textListContent.add(previewTitle);
			cursor.moveToNext();
		}
		cursor.close();
		db.close();
		
		ListView listView = (ListView) findViewById(R.id.listView);
		adapter = new TextItemAdapter(this, R.layout.text_item_view, textListContent, listView);
		listView.setAdapter(adapter);
		
		listView.setOnScrollListener(new FakeTextListScrollListener(this));
		listView.setOnItemClickListener(new FakeTextListItemClickListener(this));
		
	}
	
}
