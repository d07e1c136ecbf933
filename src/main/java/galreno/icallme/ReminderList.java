/*
 * Shows the reminders stored in the SQLite table MyTable, reached through DatabaseHelper. onCreate
 * counts the rows and chooses either a blank layout with its own buttons or the full list built by
 * loadReminders. loadReminders inflates the list layout, wires its buttons, copies every row into
 * four parallel lists and hands them to ReminderRowAdapter. onResume opens a new helper, recounts
 * the rows and either rebuilds the list or recreates the activity.
 */
package galreno.icallme;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class ReminderList extends Activity{
    private ReminderRowAdapter adapter;
    
    public int itemCount = 0;
    public DatabaseHelper dbHelper;
    
    /**
     * dbHelper must be set before this runs. Because the method calls setContentView itself, each
     * call builds a fresh layout and wires every listener anew, so repeated calls from onResume do
     * not stack listeners.
     */
    public final void loadReminders()
    {
    	setContentView(R.layout.reminders);
    	 ImageButton add = (ImageButton)findViewById(R.id.Reminder_Top_Add);
         add.setOnClickListener(new ReminderListAddListener(this));
         
         ImageButton back = (ImageButton)findViewById(R.id.Reminder_Top_Back);
         ImageButton menu = (ImageButton)findViewById(R.id.Reminder_Top_Menu); 
         
         TextView title = (TextView)findViewById(R.id.ContentText);
         title.setText(R.string.ListTitle);
         title.setOnClickListener(new ReminderListTitleCloseListener(this));
       
         back.setOnClickListener(new ReminderListBackListener(this));
         menu.setOnClickListener(new ReminderListMenuCloseListener(this));
         
         
         // Each list gets one entry per row at the same index, so the adapter can pair them.
         ArrayList eventNames = new ArrayList();
    	 ArrayList soundTime = new ArrayList();
         ArrayList date = new ArrayList();
         ArrayList time = new ArrayList();
         
         
         SQLiteDatabase db = dbHelper.getReadableDatabase();   
         	// Columns are read by name through getColumnIndex, so the column order in MyTable does
         	// not matter.
         	Cursor cursor = db.rawQuery( "SELECT * FROM MyTable", null);  
         	
          System.out.println("==KKK==");
          // With no rows, moveToFirst fails and isAfterLast is true, so the loop body never runs.
          // A missing column gives index -1, and getString then throws.
          for(cursor.moveToFirst();!(cursor.isAfterLast());cursor.moveToNext())
         	 {  
        	  System.out.println("==ddddd==");
        	  System.out.println("==GG==" + cursor.getString(cursor.    
        			    getColumnIndex("_EVENTNAME")));
        	 
        	  eventNames.add(cursor.getString(cursor.    
        			    getColumnIndex("_EVENTNAME")));        	    
        	  soundTime.add(cursor.getString(cursor.    
        			    getColumnIndex("_SOUNDTIME")));  
        	  date.add(cursor.getString(cursor.    
        			    getColumnIndex("_DATE")));  
        	  time.add(cursor.getString(cursor.    
        			    getColumnIndex("_TIME"))); 
        	  }
          
          // The cursor and database are closed before the adapter is built, because the rows have
          // already been copied into the lists.
          cursor.close();
          db.close();
          
         ListView listView = (ListView)findViewById(R.id.ListView_Reminders);
         
         
    	 adapter = new ReminderRowAdapter(this, R.layout.reminderitem_layout, eventNames,
    				soundTime, date, time, listView); 
         
         listView.setAdapter(adapter);
         listView.setOnScrollListener(new ReminderListScrollListener(this));
         listView.setOnItemClickListener(new ReminderListItemClickListener(this));
         
         Button aboutButton = (Button)findViewById(R.id.Reminders_Bottom_About);
         aboutButton.setVisibility(View.VISIBLE);
         aboutButton.setBackgroundColor(Color.TRANSPARENT);
         // When this runs from onCreate, this listener is replaced right afterwards; when it runs
         // from onResume, it is the one that stays.
         aboutButton.setOnClickListener(new ReminderListAboutListener(this));
    }
    
    @Override
      protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         System.out.println("==test");
         
         
         dbHelper = new DatabaseHelper(this);
         long result = 0;          
         SQLiteDatabase db = dbHelper.getWritableDatabase(); 
         
         // The row count decides the layout below.
         SQLiteStatement statement = db.compileStatement("SELECT COUNT(*) FROM MyTable");
         result = statement.simpleQueryForLong(); 
         db.close();

        
         System.out.println("==11==" + result);
         
         
         // result2 is only printed; the layout choice uses result.
         long result2 = 0;          
         SQLiteDatabase db2 = dbHelper.getWritableDatabase(); 

         
         SQLiteStatement statement2 = db2.compileStatement("SELECT COUNT(*) FROM MyTable");
         result2 = statement2.simpleQueryForLong(); 
         db2.close();

        
         System.out.println("==22==" + result2);
         
         
        if(result == 0)
         
         {
           // With no rows, the blank layout is shown with its own set of listeners.
           setContentView(R.layout.reminderblank);
           
           ImageButton aboutlisting = (ImageButton)findViewById(R.id.About_Top_Listing);
           ImageButton back = (ImageButton)findViewById(R.id.Reminder_Top_Back);
           ImageButton menu = (ImageButton)findViewById(R.id.Reminder_Top_Menu); 
           
           TextView title = (TextView)findViewById(R.id.ContentText);
           title.setText(R.string.ListTitle);
           
           ImageButton add = (ImageButton)findViewById(R.id.Reminder_Top_Add);
           
           aboutlisting.setOnClickListener(new NewReminderListener(this));
           add.setOnClickListener(new ReminderBlankAddListener(this));
           back.setOnClickListener(new ReminderBlankBackListener(this)); 
           menu.setOnClickListener(new ReminderBlankMenuCloseListener(this));               
           title.setOnClickListener(new ReminderBlankTitleCloseListener(this));                     
      
        }
        
         else
         {
          loadReminders();
         }
   
        System.out.println("==hahaha");
        // This runs for both layouts, so reminderblank must also contain Reminders_Bottom_About.
        // When rows exist, it replaces the listener that loadReminders just set.
        Button aboutButton = (Button)findViewById(R.id.Reminders_Bottom_About);
        aboutButton.setVisibility(View.VISIBLE);
        aboutButton.setBackgroundColor(Color.TRANSPARENT);
        aboutButton.setOnClickListener(new ReminderScreenAboutListener(this));



      }
    
    @Override
    protected void onResume()
    {    
    	super.onResume();
        System.out.println("==GOT====" + itemCount);
        
        // A new DatabaseHelper replaces dbHelper on every resume.
        dbHelper = new DatabaseHelper(this);
        // On a first launch onResume follows onCreate, so when rows exist the list is loaded twice
        // and the about button ends with ReminderListAboutListener.
        long result3 = 0;          
        SQLiteDatabase db3 = dbHelper.getWritableDatabase(); 
        
        SQLiteStatement statement3 = db3.compileStatement("SELECT COUNT(*) FROM MyTable");
        result3 = statement3.simpleQueryForLong(); 
        db3.close();
   
        
        System.out.println("==11==" + result3);
    	
        // The list is rebuilt when rows exist. If the table has become empty while the list was
        // shown, the activity is recreated, so that onCreate chooses the blank layout.
        if(result3>0)
        	loadReminders();
        else if(findViewById(R.id.ListView_Reminders) != null)
        	recreate();
    	
    
    }
    
    
}
