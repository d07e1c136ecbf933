/*
 * Edits one fake text. The mode extra chooses between an empty editor and, for mode 1, the
 * _TEXT_CONTENT of the FakeTextTable row whose _ID equals the id extra. The save, close and back
 * buttons and the title label each get a listener built with this activity, and those listeners
 * handle the actions.
 */
package galreno.icallme;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

public class FakeTextEdit extends Activity{
	
	private Button saveButton;
	private ImageButton closeButton;
	private ImageButton backButton;
	private TextView titleLabel;
	/**
	 * 1 means editing an existing row; any other value starts empty.
	 */
	int mode;
	/**
	 * Stays 0 unless mode is 1, when it holds the id extra used for the lookup.
	 */
	int textId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.fake_text_edit);
		
		Bundle extras = getIntent().getExtras();
		mode = extras.getInt("mode");
		
	
		if (mode == 1){
			textId = extras.getInt("id");
			SQLiteDatabase db  = new DatabaseHelper(this).getReadableDatabase();
			Cursor c = db.rawQuery("SELECT * FROM FakeTextTable WHERE _ID="+ textId, null);
			// Only the first row of the result is read.
			c.moveToFirst();
			String textContent = c.getString(c.getColumnIndex("_TEXT_CONTENT"));
			c.close();
			db.close();
			EditText editText = (EditText) findViewById(R.id.editText);
			editText.setText(textContent);
			
		}
		
		
		
		this.saveButton = (Button) findViewById(R.id.save_text_button);
		this.saveButton.setOnClickListener(new FakeTextSaveListener(this));

		this.closeButton = (ImageButton) findViewById(R.id.close_button);
		this.closeButton.setOnClickListener(new FakeTextCloseListener(this));
		this.backButton = (ImageButton) findViewById(R.id.back_button);
		this.backButton.setOnClickListener(new FakeTextBackListener(this));
		
		this.titleLabel = (TextView) findViewById(R.id.txtDismiss);
		this.titleLabel.setOnClickListener(new FakeTextDismissListener(this));
		
	}
	
}
