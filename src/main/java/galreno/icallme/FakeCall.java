/*
 * Drives a three-page screen for setting up a simulated incoming call: a pick menu, a list page
 * that shows either the saved callers or a list of names, and a call-edit page with name, number
 * and photo. The pages sit side by side in a MyHorizontalScrollView, and pageState (0, 1 or 2)
 * records which one is showing. onStateChange, toggleCelebrityList and onKeyDown move between
 * pages by smooth-scrolling to a multiple of contentView's measured width. Saved callers live in
 * the "contact" preferences as up to five numbered slots, read by loadContacts and written by
 * saveContact and saveContacts. The contact and image pickers report back through
 * onActivityResult, and scheduleAlarm arms a one-shot broadcast to AlarmReceiver. onCreate must
 * run first, because every other method uses the views and panels it builds.
 */
package galreno.icallme;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.timer.ActivityTracker;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Implements the progress, load-error and phone-event callbacks, so the page-fetch tasks and the
 * many small listener objects, each built with this activity, call back into it rather than
 * holding their own state.
 */
public class FakeCall extends Activity implements ProgressListener, LoadErrorListener, PhoneEventListener {
	public ImageButton startButton;
	public String [] names;
	int editMode;
	public int selectedIndex = -1;
	public int selectedRow = -1;
	public int selectedId = -1;
	/**
	 * Built when the activity is constructed, so it holds this instance from the start, before
	 * onCreate runs.
	 */
	public DialogInterface.OnClickListener delayDialogListener = new IntervalDialogListener(this);
	public ReminderListAdapter headerAdapter;
	
	private TextView nameLabel;
	private TextView timeLabel;
	ImageAttachmentAdapter contactAdapter;
	/**
	 * Static, so the reordering done in onCreate on older SDKs changes the array for the whole
	 * process and for every later instance of this activity.
	 */
	private static final String [] headerTitles = {"Time", "Who", "Record",};
	private CelebrityListAdapter nameListAdapter;
	private View contentView;
	private View pickView;
	private View callView;
	/**
	 * Only the first loadTaskCount entries are live; stopLoadTasks cancels exactly those.
	 * toggleCelebrityList fills slot 0 and sets the count to 1.
	 */
	private PageFetchTask [] loadTasks = new PageFetchTask [2];
	private int loadTaskCount = 0;
	/**
	 * 0 is the pick menu at scroll offset 0, 1 the list page at one page width, and 2 the
	 * call-edit page at two widths. onKeyDown also handles -1.
	 */
	private int pageState;
	private MyHorizontalScrollView scrollView;
	private ReminderViews mainPanel;
	private ReminderViews callPanel;
	private ImageView photoView;
	
	EditText nameEdit;
	EditText phoneEdit;
	private boolean hasNetwork;
	/**
	 * Reset to 0 whenever the call-edit page is opened, and set to 1 once onActivityResult has
	 * loaded a picked image.
	 */
	int photoState;
	Uri photoUri;
	/**
	 * Placeholder text only; onCreate replaces all five entries with localized strings.
	 */
	String [] delayLabels = {"3 Sec", "1 Minutes", "5 Minutes", "10 Minutes", "30 Minutes"};
	int contactIndex;
	Button callButton;
	
	
	@Override
	public final void onStateChange(int newState) {
		if (pageState == 0) {
			TextView t3 = (TextView)(contentView.findViewById(R.id.loading_text));
    		t3.setVisibility(View.INVISIBLE);
    		contentView.setVisibility(View.VISIBLE);
	    	// The saved callers are bound before the scroll starts, so the page slides in already
	    	// filled.
	    	this.loadContacts();
	    	pageState = 1;	    	
	    	// Each page is one contentView wide, so this width is the offset of the second page.
	    	// For example, a width of 480 scrolls to x = 480.
	    	int startDistance = contentView.getMeasuredWidth();
	    	scrollView.smoothScrollTo(startDistance, 0);
		}
		else if (pageState == 1) {
			if (newState == 0) {
				scrollView.smoothScrollTo(0, 0);
				pageState = 0;
			}
			else if (newState == 2) {
				this.callView.setVisibility(View.VISIBLE);
				this.setPhotoMode(0);
				this.photoState = 0;
		    	pageState = 2;
		    	// Doubling the width reaches the third page; a width of 480 gives 960.
		    	int startDistance = contentView.getMeasuredWidth() << 1;
		    	// Making the fields unfocusable and then focusable again drops any focus they
		    	// held, so the page arrives with none of them focused.
		    	this.lockFields();
		    	scrollView.smoothScrollTo(startDistance, 0);
		    	this.enableFocus();
			}
			else if (newState == 3) {
				this.callView.setVisibility(View.VISIBLE);
				// Mode 1 decodes photoUri and shows the time text and save button, unlike mode 0
				// in the branch above.
				this.setPhotoMode(1);
				this.photoState = 0;
		    	pageState = 2;
		    	int startDistance = contentView.getMeasuredWidth() << 1;
		    	this.lockFields();
		    	scrollView.smoothScrollTo(startDistance, 0);
		    	this.enableFocus();
			}
		}
		else if (pageState == 2) {
			if (newState == 0) {
				// The list may have changed on the edit page, so it is rebound before sliding back
				// to it.
				contentView.setVisibility(View.VISIBLE);
		    	this.loadContacts();
				int startDistance = contentView.getMeasuredWidth();
		    	scrollView.smoothScrollTo(startDistance, 0);
		    	pageState = 1;
			}
			
			else if (newState == 1) {
				scrollView.smoothScrollTo(0, 0);
				pageState = 0;
			}
		}	
	}
	
	/**
	 * Mode 0 hides the time text and save button and shows the placeholder background; mode 1
	 * shows them and decodes photoUri into the image view. Any other mode does nothing. The name
	 * and number texts are filled by a runnable posted to a Handler, so they are set on a later
	 * pass of the main loop rather than during this call.
	 */
	private void setPhotoMode(int mode) {
		if (mode == 0) {
			this.callPanel.timeText.setVisibility(View.GONE);
			this.callPanel.saveButton.setVisibility(View.GONE);
			// Clearing the drawable first removes any earlier photo, so the resource background
			// underneath is what shows.
			this.photoView.setImageDrawable(null);
			this.photoView.setBackgroundResource(R.drawable.ic_photo);
			
			Handler handler = new Handler();
		    handler.post(new DefaultContactTextUpdater(this));
		    this.enableFocus();
		}
		else if (mode == 1) {
			this.callPanel.timeText.setVisibility(View.VISIBLE);
			this.callPanel.saveButton.setVisibility(View.VISIBLE);
			this.photoView.setImageDrawable(null);			
			// Decoded at reduced size to keep the bitmap small; it can be null if the stream could
			// not be read.
			Bitmap big = decodeSampledBitmap(this.photoUri);
			this.photoView.setImageBitmap(big);
			Handler handler = new Handler();
		    handler.post(new SelectedContactTextUpdater(this));
			this.enableFocus();
		}
	}
	
	/**
	 * Decodes the image in two passes. The first reads only its size; the second decodes pixels at
	 * a power-of-two sample size chosen so that both sides stay at least 100. Example: for
	 * 800x600, scale 1 gives 400 and 300, which pass, so scale becomes 2. Scale 2 gives 200 and
	 * 150, which pass, so scale becomes 4. Scale 4 gives 100 and 75, and 75 fails, so the image
	 * decodes at about 200x150. An image under 200 on either side keeps scale 1. Returns null on
	 * IOException.
	 */
	private Bitmap decodeSampledBitmap(Uri uri) {
		int scaleFactor = 1;
		int scaleWidth = 100;
		int scaleHeight = 100;
		Bitmap bitmap = null;
		ContentResolver cr = this.getContentResolver();
		try { 
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Bounds-only decoding fills outWidth and outHeight without allocating pixels. A
			// failed decode leaves them negative, so the loop below does not run.
			options.inJustDecodeBounds = true;
			// The first pass consumes the stream, so the same URI is opened a second time below
			// for the real decode.
			InputStream bounds = cr.openInputStream(uri);
			BitmapFactory.decodeStream(bounds, null, options);
			bounds.close();
			while ((options.outWidth / scaleFactor) / 2 >= scaleWidth && ((options.outHeight / scaleFactor) / 2 >= scaleHeight)) {
				scaleFactor <<= 1;
			}
			
			BitmapFactory.Options options2 = new BitmapFactory.Options();
			options2.inSampleSize = scaleFactor;
			// Two bytes per pixel with no alpha, half the memory of the default ARGB format.
			options2.inPreferredConfig = Bitmap.Config.RGB_565;
			InputStream in = cr.openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(in, null, options2);
			in.close();
		}
		catch (IOException e) {
			e.printStackTrace();	
		}
		
		return bitmap;
	}
	
	/**
	 * True only when the language is not English and the country is CN or TW; for example zh-TW
	 * gives true and en-TW gives false. onCreate uses it to pick the name list and images, and
	 * toggleCelebrityList uses it to pick the fetch source and parsing mode.
	 */
	private boolean isChineseLocale() {
		String country = this.getResources().getConfiguration().locale.getCountry();
		String language = this.getResources().getConfiguration().locale.getLanguage();
		
		System.out.println("Language is " + language);
		System.out.println("Country is " + country);
		
		return !language.equals("en") && (country.equals("CN") || country.equals("TW"));		
	}
	
	/**
	 * Undoes lockFields on the same four views, with touch-mode focus allowed as well.
	 */
	private void enableFocus() {
		this.phoneEdit.setFocusableInTouchMode(true);
		this.phoneEdit.setFocusable(true);
		
		this.nameEdit.setFocusableInTouchMode(true);
		this.nameEdit.setFocusable(true);
		
		this.timeLabel.setFocusableInTouchMode(true);
		this.timeLabel.setFocusable(true);
		
		this.nameLabel.setFocusableInTouchMode(true);
		this.nameLabel.setFocusable(true);
	}
	
	/**
	 * Cancels every started fetch, then shows the list and hides the progress bar whether or not
	 * loading had finished. The loading text is left as it is.
	 */
	private void stopLoadTasks() {
		for (int i = 0; i != this.loadTaskCount; ++i) {
			this.loadTasks[i].cancelAll();
		}
		
		ListView listView = (ListView)(this.contentView.findViewById(R.id.contact_list));
		listView.setVisibility(View.VISIBLE);
		ProgressBar progressBar = (ProgressBar)(this.contentView.findViewById(R.id.progress_bar));
		progressBar.setVisibility((View.GONE));		
	}
	
    /**
     * Builds the caller adapter only once per instance. On the first run it either seeds a single
     * default entry and stores it in slot 0, when slot 0 is empty, or restores the non-empty slots
     * 0 to 4 in order. Every call then rebinds the list and the header controls, because
     * toggleCelebrityList puts its own adapter and listeners on the same views.
     */
    private void loadContacts() {
		View panel = this.contentView;
		ListView listView = (ListView)panel.findViewById(R.id.contact_list);
		
		if (this.contactAdapter == null) {
	    	this.contactAdapter = new ImageAttachmentAdapter(this);
	    	// An android.resource URI for the bundled placeholder picture, built from the package
	    	// name and the drawable id.
	    	this.photoUri = Uri.parse("android.resource://" + "galreno.icallme" + "/" + R.drawable.ic_contact_picture);
	    	SharedPreferences preferences = this.getSharedPreferences("contact", MODE_PRIVATE);
 
	    	// "-1" marks an empty slot; it is the default for a missing key and also what
	    	// saveContacts writes for unused slots.
	    	if (preferences.getString("item0", "-1").compareTo("-1") == 0) {
	    		// For the empty adapter the first argument is 1. After the add the count is 1, so
	    		// saveContact below writes slot 0.
	    		this.contactAdapter.addItem(this.contactAdapter.getCount() + 1, (String)this.getResources().getText(R.string.unknown_contact), (String)this.getResources().getText(R.string.empty_phone_number), photoUri);
	    		this.saveContact(this.contactAdapter.getCount() - 1, (String)this.getResources().getText(R.string.unknown_contact), (String)this.getResources().getText(R.string.empty_phone_number), photoUri);
	    	}
	    	else {
	    		preferences = this.getSharedPreferences("contact", MODE_PRIVATE);
	    		// Five slots, matching saveContacts. Empty slots are skipped, so restored entries
	    		// are packed together in slot order.
	    		for (int i = 0; i < 5; ++i) {
	    			if (preferences.getString("item" + i, "-1").compareTo("-1") != 0) {
	    				this.contactAdapter.addItem(this.contactAdapter.getCount() + 1, preferences.getString("name" + i, "-1"), preferences.getString("phoneNum" + i, "-1"), Uri.parse(preferences.getString("uri" + i, "-1")));
	    			}
	    		}
	    	}	    		    	    	
		}
		
    	// Set on every call because the list view may still hold the names adapter.
    	listView.setAdapter(this.contactAdapter);
    	listView.setOnItemClickListener(new ContactSelectListener(this));
		
    	
		// The header buttons are shared with the names mode, which installs its own listeners, so
		// the caller-list handlers are attached again here.
		this.mainPanel.recordButton = (ImageButton)panel.findViewById(R.id.record_button);
		this.mainPanel.recordButton.setOnClickListener(new CallerListBackListener(this));
		
		this.mainPanel.playButton = (ImageButton)panel.findViewById(R.id.play_button);
		this.mainPanel.playButton.setOnClickListener(new CallerListCloseListener(this));
		
		this.mainPanel.statusText = (TextView)panel.findViewById(R.id.status_text);
		this.mainPanel.statusText.setOnClickListener(new CallerListBackTextListener(this));
		this.mainPanel.statusText.setText(R.string.left_swipe);
		
		this.mainPanel.deleteButton = (ImageButton)panel.findViewById(R.id.delete_button);
		// The names mode hides this button, so it is made visible again here.
		this.mainPanel.deleteButton.setVisibility(View.VISIBLE);
		this.mainPanel.deleteButton.setOnClickListener(new AddContactClickListener(this));
		
		this.mainPanel.titleText = (TextView)panel.findViewById(R.id.title_text);
		this.mainPanel.titleText.setVisibility(View.GONE);
		
    }	
	
    /**
     * Clears focusability only; onStateChange calls enableFocus afterwards to restore it.
     */
    public final void lockFields() {
    	this.nameEdit.setFocusable(false);
    	this.phoneEdit.setFocusable(false);
    	this.nameLabel.setFocusable(false);
    	this.timeLabel.setFocusable(false);
    }
    
    /**
     * Writes one slot under keys item, name, phoneNum and uri followed by pos, marking it used
     * with "1". Each key is committed in its own synchronous edit. photoUri1 must not be null,
     * since toString is called on it.
     */
    public final void saveContact(int pos, String name, String phoneNum, Uri photoUri1) {
    	SharedPreferences preferences = this.getSharedPreferences("contact", MODE_PRIVATE);
    	preferences.edit().putString("item" + pos, "1").commit();
    	preferences.edit().putString("name" + pos, name).commit();
    	preferences.edit().putString("phoneNum" + pos, phoneNum).commit();
    	preferences.edit().putString("uri" + pos, photoUri1.toString()).commit();	
    }
    
    /**
     * From the pick menu, opens the list page showing the names array, and fetches more entries
     * when any network is connected. From any other page, returns to the pick menu and cancels
     * running fetches.
     */
    @Override
    public final void toggleCelebrityList() {
    	if (this.pageState == 0) {
	    	ConnectivityManager cm = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    	
	    	boolean connected = false;
	    	// Counts as connected if any network reports the CONNECTED state; a null manager or a
	    	// null array leaves it false.
	    	if (cm != null) {
	    		NetworkInfo [] info = cm.getAllNetworkInfo();
	    		
	    		if (info != null) {
	    			for (int i = 0; i < info.length; ++i) {
	    				if (info[i].getState() == NetworkInfo.State.CONNECTED) {
	    					connected = true;
	    					break;
	    				}
	    			}
	    		}
	    	}
	    	
	    	this.hasNetwork = connected;
			
			ListView listView = (ListView)(this.contentView.findViewById(R.id.contact_list));
	    	// A new adapter is made on each opening and replaces the caller adapter on the shared
	    	// list view. contactAdapter itself is kept, so loadContacts can put it back.
	    	this.nameListAdapter = new CelebrityListAdapter(this, R.layout.message_item, this.names, listView);
	    	listView.setAdapter(this.nameListAdapter);
	    	
	    	// With a network, the list stays hidden behind the progress bar until updateProgress
	    	// reaches 100 or onLoadFailed runs.
	    	if (this.hasNetwork) {
	    		listView.setVisibility(View.INVISIBLE);		
	    		TextView infoLabel = (TextView)(this.contentView.findViewById(R.id.loading_text));
	    		infoLabel.setText(R.string.loading_text);
	    		infoLabel.setVisibility(View.VISIBLE);
	    		ProgressBar progressBar = (ProgressBar)(this.contentView.findViewById(R.id.progress_bar));
	    		progressBar.setVisibility(View.VISIBLE);
	    		// The max is 100 because updateProgress adds 10 per step and reveals the list at
	    		// exactly 100.
	    		progressBar.setMax(100);
	    		progressBar.setProgress(0);
	    	}
	    	else {
	    		listView.setVisibility(View.VISIBLE);		
	    		TextView infoLabel = (TextView)(this.contentView.findViewById(R.id.loading_text));
	    		infoLabel.setVisibility(View.INVISIBLE);
	    		ProgressBar progressBar = (ProgressBar)(this.contentView.findViewById(R.id.progress_bar));
	    		progressBar.setVisibility(View.INVISIBLE);
	    	}
	    	
	    	// The same header controls as the caller list get the names-mode handlers, and the
	    	// delete button is hidden.
	    	ImageButton recordButton = (ImageButton)(this.contentView.findViewById(R.id.record_button));
	    	recordButton.setOnClickListener(new CelebrityBackListener(this));
			ImageButton playButton = (ImageButton)(this.contentView.findViewById(R.id.play_button));
			playButton.setOnClickListener(new CelebrityCloseListener(this));
			TextView menuSecondaryButton = (TextView)(this.contentView.findViewById(R.id.status_text));
			menuSecondaryButton.setOnClickListener(new CelebrityDoneListener(this));
			menuSecondaryButton.setText(R.string.call_add_contacts);
			ImageButton deleteButton = (ImageButton)(this.contentView.findViewById(R.id.delete_button));
			deleteButton.setVisibility(View.GONE);
			TextView titleText = (TextView)(this.contentView.findViewById(R.id.title_text));
			titleText.setVisibility(View.GONE);
			
			listView.setOnItemClickListener(new RingtoneItemClickListener(this));
			        	
			this.contentView.setVisibility(View.VISIBLE);
			this.pageState = 1;	    	
	    	// Read before the fetch starts; the page is one width from the left.
	    	int startDistance = this.contentView.getMeasuredWidth();
	    	
	    	if (this.hasNetwork) {
		    	if (isChineseLocale()) {
		    		// The locale chooses the source and its parsing mode, 0 for the Chinese
		    		// page and 1 for the English one.
		    		this.loadTasks[0] = (PageFetchTask)new PageFetchTask(this, names, 1, 10, (ListView)(this.contentView.findViewById(R.id.contact_list)), 0).execute(new String[] {"http://tw.weibo.com/vip/2"});
		    		// Recorded so that stopLoadTasks can cancel this task when the page is left.
		    		loadTaskCount = 1;
		    	}
		    	else {
		    		this.loadTasks[0] = (PageFetchTask)new PageFetchTask(this, names, 1, 10, (ListView)(this.contentView.findViewById(R.id.contact_list)), 1).execute(new String[] {"http://www.ranker.com/list-of/people"});
		    		loadTaskCount = 1;
		    	}
	    	}
	    	
	    	scrollView.smoothScrollTo(startDistance, 0);
    	}
    	else {
    		// Any state other than 0 counts as leaving the list, so the page goes back to offset 0
    		// and fetches are stopped.
    		this.pageState = 0;
    		this.scrollView.smoothScrollTo(0, 0);
    		this.stopLoadTasks();    		
    	}
    }
    
    /**
     * Writes the first five adapter entries into slots 0 to 4 and marks every later slot "-1".
     * Example: with 3 entries, slots 0 to 2 are filled and slots 3 and 4 are cleared. Only the
     * item key of a cleared slot is rewritten; its other keys stay but are ignored, because
     * loadContacts checks item first. Requires contactAdapter to be built already.
     */
    public final void saveContacts() {
    	SharedPreferences preferences = this.getSharedPreferences("contact", MODE_PRIVATE);
    	for (int i = 0; i < 5; ++i) {
    		if (i < this.contactAdapter.getCount()) {
    			preferences.edit().putString("item" + i, this.contactAdapter.indexes.get(i).toString()).commit();
    			preferences.edit().putString("name" + i, this.contactAdapter.titles.get(i)).commit();
    			preferences.edit().putString("phoneNum" + i, this.contactAdapter.descriptions.get(i)).commit();
    			preferences.edit().putString("uri" + i, this.contactAdapter.uris.get(i).toString()).commit();
    		}
    		else {
    			preferences.edit().putString("item" + i, "-1").commit();
    		}
    	}
    }
    
	@Override
	public final void pickContact() {
		Uri uri=ContactsContract.Contacts.CONTENT_URI;
        Intent intent=new Intent(Intent.ACTION_PICK, uri);
        startActivityForResult(intent, 2);		
	}
    
	/**
	 * Arms a one-shot RTC_WAKEUP alarm that broadcasts to AlarmReceiver with extra "reminder" 0.
	 * For example, 60 seconds fires 60000 ms from now. The PendingIntent matches on the same
	 * request code and intent, so a new call replaces the earlier pending alarm. seconds * 1000 is
	 * computed as int before it is added to the long time, so seconds must stay below 2147484.
	 */
	public final void scheduleAlarm(int seconds) {
		System.out.println("start alarmReceiver after " + seconds);
	    Intent alarmIntent = new Intent(FakeCall.this, AlarmReceiver.class);
	    alarmIntent.putExtra("reminder", 0);	    
	    PendingIntent sender = PendingIntent.getBroadcast(FakeCall.this, -1, alarmIntent, 0);
	    AlarmManager am = (AlarmManager)getSystemService(ALARM_SERVICE);
	    am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000, sender);
	}
	
	@Override
	public final void onLoadFailed() {
		ListView listView = (ListView)(this.contentView.findViewById(R.id.contact_list));
		listView.setVisibility(View.VISIBLE);
		TextView infoLabel = (TextView)(this.contentView.findViewById(R.id.loading_text));
		infoLabel.setVisibility(View.GONE);
		ProgressBar progressBar = (ProgressBar)(this.contentView.findViewById(R.id.progress_bar));
		progressBar.setVisibility((View.GONE));
	}

	@Override
	public final void updateProgress(int progress) {
		ProgressBar progressBar = (ProgressBar)(this.contentView.findViewById(R.id.progress_bar));
		
		progressBar.incrementProgressBy(10);
		int value = progressBar.getProgress();
		if (value == 100) {
			ListView listView = (ListView)(this.contentView.findViewById(R.id.contact_list));
			listView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			TextView infoLabel = (TextView)(this.contentView.findViewById(R.id.loading_text));
			infoLabel.setVisibility(View.GONE);			
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	  	super.onCreate(savedInstanceState);
	  	// On API level 10 and below the header rows are listed in reverse order.
	  	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
	  		headerTitles[0] = "Record";
	  		headerTitles[1] = "Who";
	  		headerTitles[2] = "Time";
	  	}
	  	
	  	String seconds = this.getResources().getString(R.string.seconds);
	  	String minutes = this.getResources().getString(R.string.minutes);
	  	// Slot 0 becomes the swipe hint string and slots 1 to 4 the localized 3-second to
	  	// 10-minute delays.
	  	this.delayLabels[0] = this.getResources().getString(R.string.right_swipe);
	  	this.delayLabels[1] = "3 " + seconds;
	  	this.delayLabels[2] = "1 " + minutes;
	  	this.delayLabels[3] = "5 " + minutes;
	  	this.delayLabels[4] = "10 " + minutes;

	  	
	  	this.pageState = 0;
	  	this.mainPanel = new ReminderViews();
	    
	    
	  	// 0 selects the English names and their bundled images, and 1 the Chinese ones. Image N
	  	// is written to local_temp_imageN in the same order as names.
	  	int languageInd = 0;
	    // Both lists hold ten names, one for each copied image file.
	    if (this.isChineseLocale()) {
	    	String chineseNames[]={
    				"\u6797\u4f9d\u6668", 
    				"\u4f55\u6f64\u6771", 
    				"\u9673\u610f\u6db5", 
    				"\u6797\u5fd7\u73b2",
    				"\u9673\u6f22\u5178", 
    				"\u90ed\u975c", 
    				"\u5ebe\u6f84\u6176", 
    				"\u738b\u529b\u5b8f",
    				"Janet", 
    				"\u5f35\u60e0\u59b9",
    		};
	    	this.names = chineseNames;
	    	languageInd = 1;
	    }
	    else {
	    	String sem2[] = {
        			"Jessica Alba",
        			"Scarlett Johansson",
        			"Paris Hilton",
    			    "Mila Kunis",
    			    "Megan Fox",
    			    "Natalie Portman",
    			    "Adolf Hitler",
    			    "Lindsay Lohan",
    			    "Angelina Jolie",
    			    "Brooklyn Decker",
    		};
	    	this.names = sem2;	
	    	languageInd = 0;
	    }

	  	// copy the bundled pictures into the private files local_temp_image0 to local_temp_image9
	  	try {
	  		// Each block copies one raw resource into its own private file in 8196-byte chunks
	  		// until read returns -1, writing only the bytes actually read.
	  		InputStream is = languageInd == 0 ? this.getResources().openRawResource(R.drawable.jessica_alba) : this.getResources().openRawResource(R.drawable.wa11);
	  		OutputStream os = this.openFileOutput("local_temp_image0", MODE_PRIVATE);
	  		
	  		byte [] buff = new byte[8196];	  		
	  		for (;;) {
	  			int bytes = is.read(buff);
	  			if (bytes == -1) {
	  				break;
	  			}
	  			else {
	  				os.write(buff, 0, bytes);
	  			}
	  		}
	  		
	  		is = languageInd == 0 ? this.getResources().openRawResource(R.drawable.scarlett_johansson) : this.getResources().openRawResource(R.drawable.wa2);
	  		os = this.openFileOutput("local_temp_image1", MODE_PRIVATE);
	  		
	  		buff = new byte[8196];	  		
	  		for (;;) {
	  			int bytes = is.read(buff);
	  			if (bytes == -1) {
	  				break;
	  			}
	  			else {
	  				os.write(buff, 0, bytes);
	  			}
	  		}
	  		
	  		is = languageInd == 0 ? this.getResources().openRawResource(R.drawable.paris_hilton) : this.getResources().openRawResource(R.drawable.wa3);
	  		os = this.openFileOutput("local_temp_image2", MODE_PRIVATE);
	  		
	  		buff = new byte[8196];	  		
	  		for (;;) {
	  			int bytes = is.read(buff);
	  			if (bytes == -1) {
	  				break;
	  			}
	  			else {
	  				os.write(buff, 0, bytes);
	  			}
	  		}
	  		is = languageInd == 0 ? this.getResources().openRawResource(R.drawable.mila_kunis) : this.getResources().openRawResource(R.drawable.wa4);
	  		os = this.openFileOutput("local_temp_image3", MODE_PRIVATE);
	  		
	  		buff = new byte[8196];	  		
	  		for (;;) {
	  			int bytes = is.read(buff);
	  			if (bytes == -1) {
	  				break;
	  			}
	  			else {
	  				os.write(buff, 0, bytes);
	  			}
	  		}
	  		is = languageInd == 0 ? this.getResources().openRawResource(R.drawable.megan_fox) : this.getResources().openRawResource(R.drawable.wa5);
	  		os = this.openFileOutput("local_temp_image4", MODE_PRIVATE);
	  		
	  		buff = new byte[8196];	  		
	  		for (;;) {
	  			int bytes = is.read(buff);
	  			if (bytes == -1) {
	  				break;
	  			}
	  			else {
	  				os.write(buff, 0, bytes);
	  			}
	  		}
	  		is = languageInd == 0 ? this.getResources().openRawResource(R.drawable.natalie_portman) : this.getResources().openRawResource(R.drawable.wa6);
	  		os = this.openFileOutput("local_temp_image5", MODE_PRIVATE);
	  		
	  		buff = new byte[8196];	  		
	  		for (;;) {
	  			int bytes = is.read(buff);
	  			if (bytes == -1) {
	  				break;
	  			}
	  			else {
	  				os.write(buff, 0, bytes);
	  			}
	  		}
	  		is = languageInd == 0 ? this.getResources().openRawResource(R.drawable.adolf_hitler) : this.getResources().openRawResource(R.drawable.wa7);
	  		os = this.openFileOutput("local_temp_image6", MODE_PRIVATE);
	  		
	  		buff = new byte[8196];	  		
	  		for (;;) {
	  			int bytes = is.read(buff);
	  			if (bytes == -1) {
	  				break;
	  			}
	  			else {
	  				os.write(buff, 0, bytes);
	  			}
	  		}
	  		is = languageInd == 0 ? this.getResources().openRawResource(R.drawable.lindsay_lohan) : this.getResources().openRawResource(R.drawable.wa8);
	  		os = this.openFileOutput("local_temp_image7", MODE_PRIVATE);
	  		
	  		buff = new byte[8196];	  		
	  		for (;;) {
	  			int bytes = is.read(buff);
	  			if (bytes == -1) {
	  				break;
	  			}
	  			else {
	  				os.write(buff, 0, bytes);
	  			}
	  		}
	  		is = languageInd == 0 ? this.getResources().openRawResource(R.drawable.angelina_jolie) : this.getResources().openRawResource(R.drawable.wa9);
	  		os = this.openFileOutput("local_temp_image8", MODE_PRIVATE);
	  		
	  		buff = new byte[8196];	  		
	  		for (;;) {
	  			int bytes = is.read(buff);
	  			if (bytes == -1) {
	  				break;
	  			}
	  			else {
	  				os.write(buff, 0, bytes);
	  			}
	  		}
	  		is = languageInd == 0 ? this.getResources().openRawResource(R.drawable.brooklyn_decker) : this.getResources().openRawResource(R.drawable.wa10);
	  		os = this.openFileOutput("local_temp_image9", MODE_PRIVATE);
	  		
	  		buff = new byte[8196];	  		
	  		for (;;) {
	  			int bytes = is.read(buff);
	  			if (bytes == -1) {
	  				break;
	  			}
	  			else {
	  				os.write(buff, 0, bytes);
	  			}
	  		}
	  	}
	  	catch (Exception e) {
	  		// Any failure stops the remaining copies, but it is only printed, so setup still goes
	  		// on to build the screen.
	  		e.printStackTrace();
	  	}	  		    
		
	    LayoutInflater inflater = LayoutInflater.from(this);
		// Becomes the activity's whole content view; the three pages are inflated without a parent
		// and handed to it later.
		this.scrollView = (MyHorizontalScrollView)inflater.inflate(R.layout.sub_scroll_menu, null);
		setContentView(this.scrollView);
		
		
		this.contentView = inflater.inflate(R.layout.caller_list, null);
		this.pickView = inflater.inflate(R.layout.pick_menu, null);
		this.callView = inflater.inflate(R.layout.incoming, null);
		
		// The pick menu's header row; its status text leads to the suggestion action.
		ViewGroup menu = (ViewGroup)pickView.findViewById(R.id.seg);
		TextView backButton = (TextView)menu.findViewById(R.id.about_text);
		ImageButton recordButton = (ImageButton)menu.findViewById(R.id.record_button);
		ImageButton playButton = (ImageButton)menu.findViewById(R.id.play_button);
		TextView addButton = (TextView)menu.findViewById(R.id.status_text);
		addButton.setText(R.string.call_suggestion);
		
		recordButton.setOnClickListener(new FakeCallBackListener(this));
		playButton.setOnClickListener(new CloseClickListener(this));
		addButton.setOnClickListener(new BackClickListener(this));
		
		ListView listView = (ListView)(this.pickView.findViewById(R.id.message_content));		
		// Row titles come from headerTitles, so their order follows the SDK check above.
		this.headerAdapter = new ReminderListAdapter(this, R.layout.sub_item, headerTitles, null);
		listView.setAdapter(this.headerAdapter);
		listView.setOnItemSelectedListener(new SpinnerSelectionListener(this));
		listView.setOnItemClickListener(new CallOptionClickListener(this));
		
	        
		// The id is stop_button, but the view is used as the start control, with separate click
		// and touch listeners.
		this.startButton = (ImageButton)this.pickView.findViewById(R.id.stop_button);
		this.startButton.setOnClickListener(new StartCallClickListener(this));
		this.startButton.setOnTouchListener(new AlphaTouchListener(this));
		
		// Mirrors mainPanel, but for the call-edit page, with extra time text and save button
		// fields.
		this.callPanel = new ReminderViews();
		this.callPanel.recordButton = (ImageButton)this.callView.findViewById(R.id.record_button);
		this.callPanel.recordButton.setOnClickListener(new CallerEditBackListener(this));
		this.callPanel.playButton = (ImageButton)this.callView.findViewById(R.id.play_button);
		this.callPanel.playButton.setOnClickListener(new CallerEditCloseListener(this));
		this.callPanel.statusText = (TextView)this.callView.findViewById(R.id.status_text);
		this.callPanel.statusText.setOnClickListener(new CallerEditBackTextListener(this));
		this.callPanel.statusText.setText(R.string.left_swipe);
		this.callPanel.titleText = (TextView)this.callView.findViewById(R.id.title_text);
		this.callPanel.titleText.setVisibility(View.VISIBLE);
		this.callPanel.titleText.setOnClickListener(new SaveCallClickListener(this));
		this.callPanel.timeText = (TextView)this.callView.findViewById(R.id.time_text);
		this.callPanel.timeText.setOnClickListener(new DeleteCallClickListener(this));
		this.callPanel.saveButton = (Button)this.callView.findViewById(R.id.ok_button);
		this.callPanel.saveButton.setOnClickListener(new UseCallerClickListener(this));
		// The save button is also kept in callButton, so other code can reach it directly.
		this.callButton = this.callPanel.saveButton;
		this.callPanel.saveButton.setOnTouchListener(new UseCallerTouchListener(this));
		// Looked up only when not already set.
		if (this.photoView == null) {
			this.photoView = (ImageView)this.callView.findViewById(R.id.photo_view);
		}
		this.photoView.setOnClickListener(new PhotoClickListener(this));
		
		this.nameLabel = (TextView)this.callView.findViewById(R.id.name_input);		
		this.nameEdit = (EditText)this.callView.findViewById(R.id.time_input);
		this.phoneEdit = (EditText)this.callView.findViewById(R.id.phone_input);
		this.timeLabel = (TextView)this.callView.findViewById(R.id.call_time);
		// TYPE_NULL keeps the soft keyboard from opening for the time label.
		this.timeLabel.setInputType(InputType.TYPE_NULL);
		
	    
	    // Array order sets page positions: the pick menu at 0, the list at one width and the
	    // call-edit page at two, matching the offsets used by every scroll call.
	    View views[] = { this.pickView, this.contentView, this.callView };		    
	    this.scrollView.addViewsWithLayoutCallback(views, 0, new ButtonMeasureListener(backButton));
				
		// Looked up from the activity's content, after the pages have been added to the scroll
		// view.
		Button aboutButton = (Button)findViewById(R.id.info_button);
		aboutButton.setVisibility(View.VISIBLE);
		aboutButton.setBackgroundColor(Color.TRANSPARENT);
		aboutButton.setOnClickListener(new AboutClickListener(this));
  	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("++++++++++++++++++++++++++++++1");
		try {

			switch(requestCode){
			// response after pick photos/image
            case 3:
                // The picked image is stored both as AppState.ringtoneUri and as photoUri, and is
                // shown at reduced size; photoState 1 records that a custom photo is set.
                Uri selectedImage=data.getData();
                AppState.ringtoneUri=selectedImage;
                this.photoUri = selectedImage;
                
    			this.photoView.setImageDrawable(null);
    			Bitmap big = decodeSampledBitmap(this.photoUri);
    			this.photoView.setImageBitmap(big);
    			this.photoState = 1;
                break;
                
 			// response after pick contacts
            case 2:	            
 	            Uri contactData=data.getData();
	            if(contactData!=null){
	            	try{
	            		System.out.println("onActivityResult");
	            		
					    Cursor c =  getContentResolver().query(contactData, null, null, null, null);
					    c.moveToFirst();
			            // An empty result only shows an informational dialog; the lookups below
			            // then run inside the inner try.
			            if(c.getCount()==0){
			            	
			            	//show a dialog explaining "no contact is created in phone"
			            	AlertDialog.Builder builder = new AlertDialog.Builder(this);
			            	builder.setTitle(getResources().getString(R.string.empty_number_head));
			            	builder.setMessage(getResources().getString(R.string.empty_number_message));			            	
			            	
			            	DialogInterface.OnClickListener okListener = new NoContactDialogListener(this);
			            	
			            	builder.setNeutralButton(getResources().getString(R.string.ok), okListener);
			            	builder.show();
			            }
					    // The display name falls back to the unknown-contact string when it is
					    // null, and either value is shown in the header's who row.
					    String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					    String contactId = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));	
					    c.close();

					    if (name != null) {
				            this.headerAdapter.whoValue.setText(name);
				            System.out.println(name);
					    }
					    else {
				            name = this.getResources().getString(R.string.unknown_contact);		            
				            this.headerAdapter.whoValue.setText(name);
				            System.out.println(name);					    	
					    }
					    
					    // Phone rows are selected by contact id, and only the first row's number
					    // is used; a null number falls back to the empty-number string.
					    Cursor phones = getContentResolver().query(Phone.CONTENT_URI, null,
			                Phone.CONTACT_ID + " = " + contactId, null, null);
					    
					    phones.moveToFirst();

					    String proposedPhoneNumber = phones.getString(phones.getColumnIndexOrThrow(Phone.NUMBER));
					    phones.close();
					    if (proposedPhoneNumber == null) proposedPhoneNumber = this.getResources().getString(R.string.empty_phone_number);
					    
		                // The AppState fields receive, in this order, the display name, the phone
		                // number and the contact id, with callType set to 0.
		                AppState.ringtoneName = name;
		                AppState.contactName = proposedPhoneNumber;
		                AppState.contactNumber = contactId;
		                AppState.callType = 0;
		                
						// Marks the second of the three header options as the chosen one.
						ReminderListAdapter.whoIconOne.setImageResource(R.drawable.btn_radio_off);
						ReminderListAdapter.whoIconTwo.setImageResource(R.drawable.btn_radio_on);
						ReminderListAdapter.whoIconThree.setImageResource(R.drawable.btn_radio_on_normal);						
	                
	            	}catch (Exception e){
	            		e.printStackTrace();
	            	}
	            }                
                break;    					                    
            case 100: {
            	System.out.println("this is fake call back");
            	// Closes this activity when the call screen reports back with request code 100.
            	this.finish();
            }
            break;
			default:
				System.out.println(requestCode);
				break;
			}
		}catch (Exception e){
			e.printStackTrace();
		}		
		super.onActivityResult(requestCode, resultCode, data);
	}
			
		
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("main activity onDestroy\n");
		
	}
	
	@Override	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.pageState == 0) {
				this.finish();
			}
			else if (this.pageState == 1) {
				System.out.println("why!!!!!!!!1");
				this.scrollView.smoothScrollTo(0, 0);
				this.pageState = 0;
				this.stopLoadTasks();
			}
			else if (this.pageState == 2) {				
				int startDistance = this.contentView.getMeasuredWidth();
				this.scrollView.smoothScrollTo(startDistance, 0);
				this.pageState = 1;
			}
			else if (this.pageState == -1) {
				// A home-category ACTION_MAIN intent with NEW_TASK opens the launcher instead of
				// finishing the activity.
				Intent startMain = new Intent(Intent.ACTION_MAIN);
			    startMain.addCategory(Intent.CATEGORY_HOME);
			    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    startActivity(startMain);
			}	    	

			
			return true;

		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("main activity onPause\n");
		System.out.println("the instal bool is " + AppState.instantCallState);
		
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("main activity onRestart\n");
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		System.out.println("main activity onResume\n");
	
	}
	@Override
	protected void onStart() {
		super.onStart();
		
		// Paired with activityStop in onStop, so ActivityTracker receives a start and a stop for
		// each visible period.
		ActivityTracker.getInstance().activityStart(this);
		System.out.println("main activity onStart\n");
	}
	@Override
	protected void onStop() {
		super.onStop();
		ActivityTracker.getInstance().activityStop(this);
		System.out.println("main activity onStop\n");
	}
}
