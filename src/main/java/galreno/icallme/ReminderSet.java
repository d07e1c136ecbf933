/*
 * Walks the user through setting a reminder across three pages held in one horizontal scroll view:
 * a date, time and "who" header page, a shared list page, and a record/edit page. pageState (0, 1
 * or 2) records the shown page, and onStateChange, toggleCelebrityList and onKeyDown move between
 * pages by smooth-scrolling to zero, one or two times contactPickerView's measured width. The list
 * page shows either saved contacts, kept in the "contact" preferences under item/name/phoneNum/uri
 * keys for slots 0 to 4, or a celebrity list that may be filled by a background fetch reporting
 * through updateProgress and onLoadFailed. Contact and image picks come back through
 * onActivityResult, which fills AppState and the header adapter. Audio is captured by a
 * MediaRecorder writing to the path built by prepareRecordingFile, with a ticker posted on
 * handler.
 */
package galreno.icallme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.InputType;
import android.util.Log;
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

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReminderSet extends Activity  implements ProgressListener, LoadErrorListener, PhoneEventListener {

	/**
	 * Static, so the one-entry label array given to the header list adapter is shared by every
	 * instance; onCreate writes its first element again on older SDK levels.
	 */
	private static final String[] headerLabels = { "Who" };
	/**
	 * Null until prepareRecordingFile runs; setRecording passes it to the recorder as the output
	 * file, so prepareRecordingFile must be called before a recording starts.
	 */
	private static String recordingPath = null;

	private MyHorizontalScrollView scrollView;
	private View contactPickerView;
	public WhoListAdapter headerAdapter;
	private CelebrityListAdapter celebrityAdapter;
	private View recordView;
	private View dateTimeView;
	private TextView titleLabel;
	EditText recipientPhoneField;
	EditText recipientNameField;
	private TextView pickerField;
	private ImageView photoView;
	Button recordButton;
	int editMode;
	Uri photoUri;
	private ReminderViews pickerControls;
	private ReminderViews recordControls;
	ImageAttachmentAdapter contactAdapter;
	/**
	 * 0 means the header page at scroll x 0, 1 the list page at one page width, 2 the record page
	 * at two page widths.
	 */
	private int pageState;
	/**
	 * Only slot 0 is filled in this class; loaderCount says how many leading slots showContactList
	 * must cancel.
	 */
	private PageFetchTask[] loaderTasks = new PageFetchTask[2];

	/**
	 * Set to 1 when a celebrity fetch starts; showContactList cancels tasks 0 up to this count.
	 */
	private int loaderCount = 0;
	/**
	 * onCreate replaces these entries with resource-based labels.
	 */
	private String[] durationLabels = { "3 Sec", "1 Minutes", "5 Minutes", "10 Minutes", "30 Minutes" };
    /**
     * Recomputed on each entry into celebrity mode; it decides both the loading UI and whether a
     * fetch starts.
     */
    private boolean hasNetwork = false;

	public String[] celebrityNames;
	/**
	 * Set to 0 when the record page opens from the list and to 1 after an image pick comes back
	 * (request code 3).
	 */
	int photoMode;

	/**
	 * resetRecording sets this back to true.
	 */
	public boolean idle = true;
	private MediaRecorder recorder = null;
	int editedIndex;
	public ImageButton recordToggle= null;

	/**
	 * Created with the activity, so it posts to the thread that constructs the activity; the
	 * recording ticker runs through it.
	 */
	Handler handler = new Handler();
	/**
	 * Posted one second after a recording starts; resetRecording and onDestroy remove it so no
	 * tick runs after recording ends.
	 */
	private Runnable timerTask = new RecordTimerTask(this);

	/**
	 * Wall-clock milliseconds taken right after recorder.start().
	 */
	Long recordStartTime;

	
	/**
	 * Decodes the image at a reduced size in two passes, first reading only the bounds, then
	 * decoding with a power-of-two sample size. It returns null when opening, reading or closing a
	 * stream throws IOException.
	 */
	private Bitmap loadBitmap(Uri imageUri) {

        ContentResolver resolver = getContentResolver();

        try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
                // allocates no pixels.
                options.inJustDecodeBounds = true;
                InputStream boundsStream = resolver.openInputStream(imageUri);
                BitmapFactory.decodeStream(boundsStream, null, options);
                boundsStream.close();
                int scale = 1;
                // Doubles scale while halving once more keeps both sides at least 100. For a
                // 1600x1200 image: scale 1 gives 800x600, so 2; 400x300, so 4; 200x150, so 8; at 8
                // the height gives 75, so the loop stops and the bitmap decodes at about 200x150.
                while (options.outWidth/scale/2 >= 100 && options.outHeight/scale/2 >= 100) { 
                	scale *= 2;
                }

                // A fresh Options object leaves inJustDecodeBounds false, so this pass decodes
                // real pixels.
                options = new BitmapFactory.Options();
                options.inSampleSize = scale;
                // RGB_565 uses two bytes per pixel instead of the four of ARGB_8888 and drops
                // alpha.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                
                // The first stream has been read and closed, so the image is opened again for the
                // full decode.
                InputStream stream = resolver.openInputStream(imageUri);
                Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
                stream.close();
                return bitmap;
              
        } catch (IOException e) {
                        e.printStackTrace();
        }
        return null;
	}
	
	/**
	 * true starts a new recording into recordingPath and starts the elapsed-time ticker; if prepare
	 * fails, no recorder is kept. false stops and releases the recorder, if there is one.
	 */
	void setRecording(boolean value) {
		
		if(value) {
			recorder = new MediaRecorder();
			// MediaRecorder needs source, output format, output file and encoder set in this order
			// before prepare.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setOutputFile(recordingPath);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

			try {
				recorder.prepare();
			} catch (IOException e) {
				Log.e("==no", "prepare() failed");
				recorder.release();
				recorder = null;
				return;
			}
			
			recorder.start();
			recordStartTime = System.currentTimeMillis();
			// Removing any pending tick before posting keeps a repeated start from running two
			// tickers.
			handler.removeCallbacks(timerTask);
			handler.postDelayed(timerTask, 1000);


		} else if(recorder != null) {
			
			// Only reached when a recorder exists; stop, then release frees it, and nulling the
			// field lets a later call see there is nothing left to stop.
			recorder.stop();
			recorder.release();
			recorder = null;
			
		}
	}
	
	/**
	 * Page 0 prepares the record page for a new entry: action controls hidden and a blank contact
	 * background. Page 1 prepares it for an existing entry: controls shown and the photo loaded
	 * from photoUri. Other values do nothing.
	 */
	private void showPage(int pageNum) {
		if(pageNum == 0) {
			recordControls.deleteLabel.setVisibility(View.GONE);
			recordControls.actionButton.setVisibility(View.GONE);
			photoView.setImageDrawable(null);
			photoView.setBackgroundResource(R.drawable.white_bg_for_contact);
		
			// The label reset is posted, so it runs on a later turn of the message loop after this
			// method returns.
			new Handler().post(new ResetSetLabelsRunnable(this));
			enableFocus();
		} else if(pageNum == 1) {

			recordControls.deleteLabel.setVisibility(View.VISIBLE);
			recordControls.actionButton.setVisibility(View.VISIBLE);
			photoView.setImageDrawable(null);
			// loadBitmap may return null, which leaves the image view empty.
			photoView.setImageBitmap(loadBitmap(photoUri));
			
			// Posted like the reset above, so the labels update after this call finishes.
			new Handler().post(new UpdateSetLabelsRunnable(this));
			enableFocus();
		}
	}


	/**
	 * True only when the language is not "en" and the country is CN or TW: zh with TW gives true,
	 * en with CN gives false, zh with HK gives false.
	 */
	private boolean isChineseLocale()
			{
			                String country =getResources().getConfiguration().locale.getCountry(); 
							System.out.println("Language is " + getResources().getConfiguration().locale.getLanguage().toString());
							String language =getResources().getConfiguration().locale.getLanguage().toString(); 
		                    System.out.println("Country is " + country);
		                    if (language.equals("en")){
		                    	
		                    	return false;
					
		                    }else if(country.equals("CN")|| country.equals("TW")){
		                    	   return true;	                    	
		                    }else{
								return false;
							
		                    }
			}
	

			
	/**
	 * Restores touch focus on the four record-page fields; onStateChange calls it after
	 * disableFocus around each scroll to the record page.
	 */
	private void enableFocus() {
		recipientPhoneField.setFocusableInTouchMode(true);
		recipientPhoneField.setFocusable(true);
		recipientNameField.setFocusableInTouchMode(true);
		recipientNameField.setFocusable(true);
		pickerField.setFocusableInTouchMode(true);
		pickerField.setFocusable(true);
		titleLabel.setFocusableInTouchMode(true);
		titleLabel.setFocusable(true);
	}
	
	/**
	 * Cancels every fetch started so far, then shows the list and hides the progress bar; called
	 * when leaving celebrity mode from toggleCelebrityList or the back key.
	 */
	private void showContactList() {
		for(int i=0; i!=loaderCount; ++i) {
			loaderTasks[i].cancelAll();
		}
		
		ListView contactView = (ListView) contactPickerView.findViewById(R.id.sound_list);
		contactView.setVisibility(View.VISIBLE);

       ProgressBar progressBar = (ProgressBar)contactPickerView.findViewById(R.id.easter_egg_progress);
	   progressBar.setVisibility(View.GONE);
	   
	}
	
	/**
	 * contactPickerView is shared with the celebrity list opened in toggleCelebrityList. Its list
	 * adapter and button listeners are rebound here on every call, so each mode overrides the
	 * other's wiring.
	 */
	private void initContactList() {
		ListView contactView = (ListView) contactPickerView.findViewById(R.id.sound_list);
		
		// The adapter is built once and then kept, so later calls only rebind it.
		if(contactAdapter == null) {
			contactAdapter = new ImageAttachmentAdapter(ReminderSet.this);
			
				// photoUri becomes the bundled default image URI on this first build, whichever
				// branch runs below.
				photoUri = Uri
				.parse("android.resource://galreno.icallme/" + R.drawable.chandler77);
				SharedPreferences pref = getSharedPreferences("contact", MODE_PRIVATE);
				String para = pref.getString("item0", "-1");
				
				// A missing "item0" key means nothing was ever saved, so one default entry is
				// added and saved.
				if(para.compareTo("-1")==0){
				contactAdapter.addItem(contactAdapter.getCount()+1,(String) getResources().getText(R.string.local_name_default),
					(String) getResources().getText(R.string.local_num_default), photoUri);

				// After the single addItem the count is 1, so the default entry is written to slot
				// 0.
				saveContact(contactAdapter.getCount()-1, (String) getResources().getText(R.string.local_name_default),
					 (String) getResources().getText(R.string.local_num_default), photoUri);
				}
				else
				{
				SharedPreferences pref2 = getSharedPreferences("contact", MODE_PRIVATE);
				// Loads each of the five slots whose item value is not "-1", keeping slot order.
				for (int i=0;i<5;i++) {
					
					String para2 = pref2.getString("item"+i, "-1");
					if(para2.compareTo("-1")!=0){
					contactAdapter.addItem(contactAdapter.getCount()+1,pref2.getString("name"+i, "-1"), pref2.getString("phoneNum"+i, "-1"), Uri.parse(pref2.getString("uri"+i, "-1")));
					}
				
				}
				
				}
		}
		// Everything from here runs on every call and replaces the listeners and texts that
		// toggleCelebrityList set on the same shared views.
		contactView.setAdapter(contactAdapter);
		
		contactView.setOnItemClickListener(new ReminderSetSoundPickListener(this));
		
		pickerControls.cancelButton = (ImageButton) contactPickerView.findViewById(R.id.cancel_button);
		pickerControls.cancelButton.setOnClickListener(new ReminderSetContactsBackListener(this));
		
		pickerControls.playButton = (ImageButton) contactPickerView.findViewById(R.id.save_button);
		pickerControls.playButton.setOnClickListener(new ReminderSetContactsDoneListener(this));
		
		pickerControls.saveLabel = (TextView) contactPickerView.findViewById(R.id.button_save);
		pickerControls.saveLabel.setOnClickListener(new ReminderSetContactsCloseListener(this));
		pickerControls.saveLabel.setText(R.string.set_default);
		
		pickerControls.recordButton = (ImageButton) contactPickerView.findViewById(R.id.record_button);
		pickerControls.recordButton.setVisibility(View.VISIBLE);
		pickerControls.recordButton.setOnClickListener(new SelectWhoSetClickListener(this));
		
		pickerControls.easterEggLabel = (TextView) contactPickerView.findViewById(R.id.easter_egg_label);
		pickerControls.easterEggLabel.setVisibility(View.GONE);
		
	}
	/**
	 * Clears keyboard focusability on the four record-page fields; paired with enableFocus around
	 * the scroll in onStateChange.
	 */
	public final void disableFocus() {
		recipientNameField.setFocusable(false);
		recipientPhoneField.setFocusable(false);
		titleLabel.setFocusable(false);
		pickerField.setFocusable(false);
	}
	
	

	@Override
	public final void onStateChange(int newState) {
		// From the header page, any newState opens the contact list.
		if(pageState == 0) {
			TextView contactLoad = (TextView) contactPickerView.findViewById(R.id.easter_egg_text);  
			contactLoad.setVisibility(View.INVISIBLE);
			contactPickerView.setVisibility(View.VISIBLE);
			
			initContactList();
			
			pageState = 1;
			// The measured width of the list page is used as the page width; it is 0 until that
			// view has been measured.
			int scrollPoint = contactPickerView.getMeasuredWidth();
			scrollView.smoothScrollTo(scrollPoint, 0);
			
		} else if(pageState == 1) {
			
			// From the list page, 0 goes back to the header; 2 opens the record page for a new
			// entry and 3 for an existing one. Other values leave the state unchanged.
			if(newState == 0) {
				scrollView.smoothScrollTo(0, 0);
				pageState = 0;
			} else if(newState == 2) {
				recordView.setVisibility(View.VISIBLE);
				showPage(0);
				
				photoMode = 0;
				pageState = 2;
				int scrollPoint = contactPickerView.getMeasuredWidth();
				// Doubles the width to reach the third page; with a width of 480 the scroll target
				// is 960.
				scrollPoint <<= 1;
				disableFocus();
				scrollView.smoothScrollTo(scrollPoint, 0);
				enableFocus();
			} else if(newState == 3) {
				recordView.setVisibility(View.VISIBLE);
				showPage(1);
				
				photoMode = 0;
				pageState = 2;
				int scrollPoint = contactPickerView.getMeasuredWidth();
				scrollPoint <<= 1;
				disableFocus();
				scrollView.smoothScrollTo(scrollPoint, 0);
				enableFocus();
			}
		} else if(pageState == 2) {
			// From the record page, 0 reopens the contact list and rebinds it, and 1 goes to the
			// header. Other values do nothing.
			if(newState == 0) {
				contactPickerView.setVisibility(View.VISIBLE);
				
				initContactList();
				
				int scrollPoint = contactPickerView.getMeasuredWidth();
				scrollView.smoothScrollTo(scrollPoint, 0);
				pageState = 1;
			} else if(newState == 1) {
				scrollView.smoothScrollTo(0, 0);
				pageState = 0;
			}
		}
	}

	/**
	 * Writes one slot: item is set to "1" as a used marker, plus the name, number and URI string.
	 * Each key is committed on its own.
	 */
	public final void saveContact(int pos ,String name, String number, Uri uri){
		SharedPreferences pref = getSharedPreferences("contact", MODE_PRIVATE);
		pref.edit().putString("item"+pos, "1").commit();
		pref.edit().putString("name"+pos, name).commit();
		pref.edit().putString("phoneNum"+pos, number).commit();

		pref.edit().putString("uri"+pos, uri.toString()).commit();
	}	
	
	@Override
	public final void toggleCelebrityList() {
		// From the header page this opens the list page in celebrity mode. From any other page it
		// returns to the header and cancels running fetches.
		if(pageState == 0) {
			
			ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext()
			.getSystemService(Context.CONNECTIVITY_SERVICE);
			
			boolean conOn = false;
			if(conMgr != null) {
				NetworkInfo[] networkAll = conMgr.getAllNetworkInfo();
				
				if(networkAll != null) {
					// Counts the device as online when any reported network is CONNECTED.
					for (int i = 0; i < networkAll.length; i++) {
						if(networkAll[i].getState() == NetworkInfo.State.CONNECTED) {
							conOn = true;
							break;
						}
					}
				}	 
			}
			hasNetwork = conOn;
		
			ListView contactView = (ListView) contactPickerView.findViewById(R.id.sound_list);

			// A new celebrity adapter is built on every entry, replacing the previous one on the
			// shared list.
			celebrityAdapter = new CelebrityListAdapter(this,R.layout.sound_selector_item, celebrityNames, contactView);
			contactView.setAdapter(celebrityAdapter);
			
			// Online, the list stays hidden behind the progress bar until updateProgress reaches
			// 100 or onLoadFailed runs. Offline, the list shows at once and no loader starts.
			if(hasNetwork){
				contactView.setVisibility(View.INVISIBLE);
				
				TextView contactLoad = (TextView) contactPickerView.findViewById(R.id.easter_egg_text);
				contactLoad.setText(R.string.easter_egg_load);
				contactLoad.setVisibility(View.VISIBLE);
				
				ProgressBar loadProgress = (ProgressBar) contactPickerView.findViewById(R.id.easter_egg_progress);
				loadProgress.setVisibility(View.VISIBLE);
				// Starts at 0 of 100; updateProgress adds 10 per call, so ten calls reveal the
				// list.
				loadProgress.setMax(100);
				loadProgress.setProgress(0);
			}else{
				
				contactView.setVisibility(View.VISIBLE);
				
				TextView contactLoad = (TextView) contactPickerView.findViewById(R.id.easter_egg_text);
				contactLoad.setVisibility(View.INVISIBLE);

			   ProgressBar progressBar = (ProgressBar)contactPickerView.findViewById(R.id.easter_egg_progress);
			   progressBar.setVisibility(View.INVISIBLE);
			
			
			}
			
			// These are the same buttons initContactList wires for contact mode; here they are
			// rebound for celebrity mode.
			ImageButton refreshButton = (ImageButton) contactPickerView.findViewById(R.id.cancel_button);	
			refreshButton.setOnClickListener(new ReminderSetRefreshListener(this));
		
			ImageButton updateButton = (ImageButton) contactPickerView.findViewById(R.id.save_button);
			updateButton.setOnClickListener(new ReminderSetUpdateListener(this));
			
			TextView titleLabel = (TextView) contactPickerView.findViewById(R.id.button_save);
		    titleLabel.setOnClickListener(new ReminderSetReloadListener(this));
		    titleLabel.setText(R.string.contact_reload);
		    
		    ImageButton recordButton = (ImageButton) contactPickerView.findViewById(R.id.record_button);
		    recordButton.setVisibility(View.GONE);
		    TextView easterEggLabel = (TextView) contactPickerView.findViewById(R.id.easter_egg_label);
		    easterEggLabel.setVisibility(View.GONE);

			 contactView.setOnItemClickListener(new ReminderSetImagePickListener(this));
		
			contactPickerView.setVisibility(View.VISIBLE);
			pageState = 1;
			// Read before the fetch starts; the scroll below happens whether or not a fetch
			// begins.
			int scrollPoint = contactPickerView.getMeasuredWidth();
			if(hasNetwork){
			
				// The locale picks the source address and the last constructor argument, 0 or 1;
				// the other arguments are the same in both branches.
				if(isChineseLocale()){
					loaderTasks[0] = (PageFetchTask) new PageFetchTask(this, celebrityNames, 1, 10, 
							(ListView) contactPickerView.findViewById(R.id.sound_list), 0).execute(new String[] {"http://tw.weibo.com/vip/2"});
					loaderCount = 1;
			       	}
				else{
					loaderTasks[0] = (PageFetchTask) new PageFetchTask(this, celebrityNames, 1, 10, 
							(ListView) contactPickerView.findViewById(R.id.sound_list), 1).execute(new String[] {"http://www.ranker.com/list-of/people"});
					loaderCount = 1;
				}
				
			}
			scrollView.smoothScrollTo(scrollPoint, 0);
		} else {
			pageState = 0;
			scrollView.smoothScrollTo(0, 0);
			
			showContactList();	
		}
	}
	
	@Override
	public final void updateProgress(int status) {
		ProgressBar loadProgress = (ProgressBar) contactPickerView.findViewById(R.id.easter_egg_progress);
		loadProgress.incrementProgressBy(10);
		if(loadProgress.getProgress() == 100) {
			ListView contactView = (ListView) contactPickerView.findViewById(R.id.sound_list);
			contactView.setVisibility(View.VISIBLE);
			loadProgress.setVisibility(View.GONE);
			
			TextView contactLoad = (TextView) contactPickerView.findViewById(R.id.easter_egg_text);
			contactLoad.setVisibility(View.GONE);
		}
	}

	@Override
	public final void pickContact() {
		Uri contactsUri = ContactsContract.Contacts.CONTENT_URI;
		// Request code 2 is handled by the matching case in onActivityResult.
		startActivityForResult(new Intent(Intent.ACTION_PICK, contactsUri), 2);
	}

	// stores up to five contacts from the adapter, marking unused slots with "-1"
	public final void saveContactsToPrefs() {
		SharedPreferences pref = getSharedPreferences("contact", MODE_PRIVATE);
		for (int i = 0; i < 5; i++) {
			if (i < contactAdapter.getCount()) {
				// The item value stored here is the adapter's index, not the "1" marker used by
				// saveContact; initContactList only tests it against "-1".
				pref.edit().putString("item"+i, ((Integer) contactAdapter.indexes.get(i)).toString()).commit();
				pref.edit().putString("name"+i, (String) contactAdapter.titles.get(i)).commit();
				pref.edit().putString("phoneNum"+i, (String) contactAdapter.descriptions.get(i)).commit();
				pref.edit().putString("uri"+i, ((Uri) contactAdapter.uris.get(i)).toString()).commit();
			} else {
				// Only the item marker is reset, so older name, number and URI keys stay but are
				// skipped when loading.
				pref.edit().putString("item"+i, "-1").commit();
			}
		}
	}
	
	/**
	 * AppState.contactId must hold the numeric contact id set by a contact pick. The query
	 * only checks that a photo row exists. The returned URI is the contact's photo directory.
	 */
	public final Uri getContactPhotoUri() {
		try {
		    Cursor cursor = this.getContentResolver().query(
		            ContactsContract.Data.CONTENT_URI, 
		            null,
		            ContactsContract.Data.CONTACT_ID + "=" + AppState.contactId + " AND "
		                    + ContactsContract.Data.MIMETYPE + "='"
		                    + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'", null, null);
		    if (cursor == null) {
		        return null;
		    }
		    boolean found = cursor.moveToFirst();
		    cursor.close();
		    if (!found) {
		        return null; // no photo
		    }
		} catch (Exception e) {
			e.printStackTrace();
		    return null;
		}
		return Uri.withAppendedPath(
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                Long.parseLong(AppState.contactId)),
                ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
	}

	/**
	 * Creates the "hehe" folder on external storage if needed and builds the path
	 * MyRecord#(count+1).3gp from the "nameX" count in the "ReminderRec" preferences. With no
	 * stored count the file is MyRecord#1.3gp. The count is not changed here, so the same path
	 * comes back until something else updates it.
	 */
	public  final void prepareRecordingFile(){
		File file = new File(Environment.getExternalStorageDirectory()+"/hehe");
		if(!file.exists()){
			file.mkdirs();
		}
			
		recordingPath = Environment.getExternalStorageDirectory().getAbsolutePath();		
		SharedPreferences pref = getSharedPreferences("ReminderRec", MODE_PRIVATE);
		int count = pref.getInt("nameX",0);
		
		recordingPath += "/hehe/MyRecord#"+(count+1) + ".3gp";
	}
	
	/**
	 * Stops the ticker before the recorder and restores both toggle images.
	 */
	public  final void resetRecording(){
		handler.removeCallbacks(timerTask);
		findViewById(R.id.my_chronometer);
		
		recordToggle = (ImageButton)findViewById(R.id.recordingToggle);
		recordToggle.setImageResource(R.drawable.play);
		ImageButton mImageB=(ImageButton)findViewById(R.id.set_recording_toggle);
		mImageB.setImageResource(R.drawable.btn_push_to_talk_press_selector);
		setRecording(false);
		// Marks the activity as not recording, after the recorder has been stopped.
		idle = true;
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		System.out.println("++++++++++++++++++++++++++++++1");	
		try {
			// Each case reads data.getData(); a cancelled pick delivers null data, and the
			// resulting exception is logged by the outer catch.
			switch (requestCode) {
			case 2:
				Uri uriContact = data.getData();
				if (uriContact != null) {
					try {
						System.out.println("onActivityResult"); 
						// The contact URI from the picker returns that one contact's row.
						Cursor cursorContact = getContentResolver().query(uriContact, null, null, null, null); 
// check if it is a valid contact
						cursorContact.moveToFirst();
						// The dialog is shown without returning; reading columns from the empty
						// cursor then throws, and the inner catch ends the handling.
						if (cursorContact.getCount() == 0)
						{
							AlertDialog.Builder builder = new AlertDialog.Builder(ReminderSet.this);
							builder.setTitle(getResources().getString(R.string.warning_no_number_title));
							builder.setMessage(getResources().getString(R.string.warning_no_number));
							ReminderSetDialogNoOpListener mDialogNoOpListener = new ReminderSetDialogNoOpListener(this);
							builder.setNeutralButton(getResources().getString(R.string.ok), mDialogNoOpListener );
							builder.show();	
						}
						
// grab contact name
						String contactName =  cursorContact.getString(cursorContact.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME)); 
// grab ID for phone number lookup
						String contactID = cursorContact.getString(cursorContact.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID)); 
						if (contactName != null) {
							headerAdapter.nameLabel.setText(contactName);
							System.out.println(contactName);
						} else {
							contactName = getResources().getString(R.string.local_name_default);
							headerAdapter.nameLabel.setText(contactName);
							System.out.println(contactName);					
						}
						// Looks up phone rows by the contact id; only the first row's number is
						// used.
						Cursor numberCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactID, null, null);
// grab the first number, if the contact has one
						boolean hasNumber = numberCursor.moveToFirst();
						String contactNumber = hasNumber ? numberCursor.getString(numberCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DATA)) : null;
						cursorContact.close();
						numberCursor.close();
// fall back to a default "no phone" number
						if (contactNumber == null) {
							contactNumber = getResources().getString(R.string.local_num_default);
						}
						// The AppState fields are filled as they stand: recordingPath gets the
						// name, recordingName the number, contactId the contact id.
						// getContactPhotoUri reads contactId as the id.
						AppState.recordingPath = contactName;
						
						AppState.recordingName = contactNumber;
						AppState.contactId = contactID;
						// Any earlier recording state is reset to 0 for the newly picked contact.
						AppState.recordingState = 0;
												
						// The header row switches to the icons used once a contact has been
						// chosen.
						headerAdapter.whoPhotoView.setImageResource(R.drawable.fancy_calendar);
                        headerAdapter.whoActionOneView.setImageResource(R.drawable.small_contact);
                        headerAdapter.whoActionTwoView.setImageResource(R.drawable.small_recording);
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 3:
				// The picked image URI is kept both in AppState and in photoUri, which showPage(1)
				// also loads.
				AppState.lastUri = data.getData();
				photoUri = data.getData();
				
				photoView.setImageDrawable(null);
				photoView.setImageBitmap(loadBitmap(photoUri));
					
				photoMode = 1;
				break;
			// Request code 100 closes this activity when that result comes back.
			case 100:
				System.out.println("this is fake call back");
				this.finish();
				break;
			default:
				System.out.println(requestCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The superclass is called after the handling, even when a case threw.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle icicle) {
	
		super.onCreate(icicle);

		int sdkNumber = Integer.valueOf(Build.VERSION.SDK_INT);
		if(sdkNumber <= Build.VERSION_CODES.GINGERBREAD_MR1){
			headerLabels[0] = "Who";
		}
		
		String second = getResources().getString(R.string.seconds);
		String minute = getResources().getString(R.string.minutes);
		
		// The labels are rewritten from resources: index 0 gets its own string and the durations
		// move up one slot, so the initial fifth label is replaced.
		durationLabels[0] = getResources().getString(R.string.zhifu);
		durationLabels[1] = "3 " + second;
		durationLabels[2] = "1 " + minute;
		durationLabels[3] = "5 " + minute;
		durationLabels[4] = "10 " + minute;
		
		pageState = 0;
	
		pickerControls = new ReminderViews();
		
		// The locale chosen here also picks the image set below and the loader in toggleCelebrityList.
		boolean isChinese = isChineseLocale();
		if(isChinese){
			// Ten display names, passed to the celebrity adapter as its rows; ten images are
			// copied below.
			celebrityNames = new String[] {"林依晨", "何潤東", "陳意涵", "林志玲", "陳漢典", "郭靜", "庾澄慶", "王力宏", "Janet", "張惠妹" };
		}else{
			celebrityNames = new String[] { "Jessica Alba", "Scarlett Johansson", "Paris Hilton", "Mila Kunis", "Megan Fox", "Natalie Portman", "Adolf Hitler", "Lindsay Lohan", "Angelina Jolie","Brooklyn Decker"};
		}
		
		// copy the bundled celebrity pictures into private files
		try { 
		InputStream is0;
		if(isChinese){
		  is0 = getResources().openRawResource(2130837615);
		}else{
		  is0 = getResources().openRawResource(R.drawable.pic1);
		}
		
		OutputStream os0 = openFileOutput("local_temp_image0", MODE_PRIVATE);
		byte[] bytes0 = new byte[8196];
		for(;;) {
			int count0 = is0.read(bytes0);
			if(count0 == -1) {
				break;
			}
			os0.write(bytes0, 0, count0);
		}
		
		InputStream is1;
		if(isChinese){
		  is1 = getResources().openRawResource(R.drawable.linzhiling);
		}else{
		  is1 = getResources().openRawResource(R.drawable.pic3);
		}
		
		OutputStream os1 = openFileOutput("local_temp_image1", MODE_PRIVATE);
		byte[] bytes1 = new byte[8196];
		for(;;) {
			int count1 = is1.read(bytes1);
			if(count1 == -1) {
				break;
			}
			os1.write(bytes1, 0, count1);
		}
		
		InputStream is2;
		if(isChinese){
			 is2 = getResources().openRawResource(R.drawable.chenyihan);
		}else{
			 is2 = getResources().openRawResource(R.drawable.pic4);
		
		}
		OutputStream os2 = openFileOutput("local_temp_image2", MODE_PRIVATE);
		byte[] bytes2 = new byte[8196];
		for(;;) {
			int count2 = is2.read(bytes2);
			if(count2 == -1) {
				break;
			}
			os2.write(bytes2, 0, count2);
		}
		
		InputStream is3;
		if(isChinese){
			is3 = getResources().openRawResource(R.drawable.hexindong);
		}else{
			is3 = getResources().openRawResource(R.drawable.pic5);
		}
		OutputStream os3 = openFileOutput("local_temp_image3", MODE_PRIVATE);
		byte[] bytes3 = new byte[8196];
		for(;;) {
			int count3 = is3.read(bytes3);
			if(count3 == -1) {
				break;
			}
			os3.write(bytes3, 0, count3);
		}
		
		InputStream is4;
		if(isChinese){
		 is4 = getResources().openRawResource(R.drawable.chenhandian);
		}else{
		 is4 = getResources().openRawResource(R.drawable.pic6);
		}
		OutputStream os4 = openFileOutput("local_temp_image4", MODE_PRIVATE);
		byte[] bytes4 = new byte[8196];
		for(;;) {
			int count4 = is4.read(bytes4);
			if(count4 == -1) {
				break;
			}
			os4.write(bytes4, 0, count4);
		}
		InputStream is5;
		if(isChinese){
		 is5 = getResources().openRawResource(R.drawable.wangleehom);
		}else{
		 is5 = getResources().openRawResource(R.drawable.pic7);
		}
		OutputStream os5 = openFileOutput("local_temp_image5", MODE_PRIVATE);
		byte[] bytes5 = new byte[8196];
		for(;;) {
			int count5 = is5.read(bytes5);
			if(count5 == -1) {
				break;
			}
			os5.write(bytes5, 0, count5);
		}
		
		InputStream is6;
		if(isChinese){
		  is6= getResources().openRawResource(R.drawable.chengjingh);
	    }
		else{
		 is6= getResources().openRawResource(R.drawable.pic8);
		}
		OutputStream os6 = openFileOutput("local_temp_image6", MODE_PRIVATE);
		byte[] bytes6 = new byte[8196];
		for(;;) {
			int count6 = is6.read(bytes6);
			if(count6 == -1) {
				break;
			}
			os6.write(bytes6, 0, count6);
		}
		
		InputStream is7;
		if(isChinese){
		  is7= getResources().openRawResource(R.drawable.guozijing);
	    }
		else{
		 is7= getResources().openRawResource(R.drawable.pic9);
		}
		OutputStream os7 = openFileOutput("local_temp_image7", MODE_PRIVATE);
		byte[] bytes7 = new byte[8196];
			for(;;) {
			int count7 = is7.read(bytes7);
			if(count7 == -1) {
				break;
			}
			os7.write(bytes7, 0, count7);
		}
		
		InputStream is8;
		if(isChinese){
		 is8 = getResources().openRawResource(R.drawable.chumc);
		}else{
		 is8 = getResources().openRawResource(R.drawable.pic10);
		}
		OutputStream os8 = openFileOutput("local_temp_image8", MODE_PRIVATE);
		byte[] bytes8 = new byte[8196];
		for(;;) {
			int count8 = is8.read(bytes8);
			if(count8 == -1) {
				break;
			}
			os8.write(bytes8, 0, count8);
		}
		
		InputStream is9;
		if(isChinese){
		 is9 = getResources().openRawResource(R.drawable.lider);
		}else{
		 is9 = getResources().openRawResource(R.drawable.pic2);
		
		}
		OutputStream os9 = openFileOutput("local_temp_image9", MODE_PRIVATE);
		byte[] bytes9 = new byte[8196];
		for(;;) {
			int count9 = is9.read(bytes9);
			if(count9 == -1) {
				break;
			}
			os9.write(bytes9, 0, count9);
		}

		}
		catch(Exception e) {
			e.printStackTrace();
		}

		LayoutInflater layoutInflater = LayoutInflater.from(this);
		
		
		// The scroll view becomes the content view; the three pages are added to it further down.
		scrollView = (MyHorizontalScrollView) layoutInflater.inflate(R.layout.set_reminder_activity, null);
		setContentView(scrollView);
		
		contactPickerView = layoutInflater.inflate(R.layout.sound_selector, null);
		dateTimeView = layoutInflater.inflate(R.layout.header, null);
		
		recordView = layoutInflater.inflate(R.layout.set_reminder_record, null);

        TextView labelTitle = (TextView) ((ViewGroup) dateTimeView.findViewById(R.id.date_select)).findViewById(R.id.button_save);
		
		TextView dpDate = (TextView) dateTimeView.findViewById(R.id.dp_date);
		// The date shows month, day and year separated by commas, and the time below is 24-hour
		// hours and minutes, both taken when the activity is created.
		final String myDate = new SimpleDateFormat("MM,dd,yyyy").format(new Date());
		dpDate.setText(myDate);	
		dpDate.setOnClickListener(new ReminderSetDatePickListener(this, dpDate));      
		
		final String myTime = new SimpleDateFormat("HH:mm").format(new Date());
		TextView dpTime = (TextView) dateTimeView.findViewById(R.id.tp_time);
		dpTime.setText(myTime);
		dpTime.setOnClickListener(new ReminderSetTimePickListener(this, dpTime));
		
		// The header "who" list, whose adapter's nameLabel and image views onActivityResult
		// updates after a contact pick.
		ListView label3 = (ListView) dateTimeView.findViewById(R.id.date_select0);
      	headerAdapter = new WhoListAdapter(this, 2130903046, headerLabels);
		label3.setAdapter(headerAdapter);
      	label3.setOnItemSelectedListener(new ReminderSetSpinnerListener(this));
      	label3.setOnItemClickListener(new ReminderSetListNoOpListener(this));
		
		recordControls = new ReminderViews();
		
		recordControls.cancelButton = (ImageButton) recordView.findViewById(R.id.cancel_button);
		recordControls.cancelButton.setOnClickListener(new ReminderSetEditBackListener(this));
		
		recordControls.playButton = (ImageButton) recordView.findViewById(R.id.save_button);
		recordControls.playButton.setOnClickListener(new ReminderSetEditDoneListener(this));
		
		recordControls.saveLabel = (TextView) recordView.findViewById(R.id.button_save);

		recordControls.saveLabel.setOnClickListener(new ReminderSetEditCloseListener(this));	
		recordControls.saveLabel.setText(R.string.set_default);
		
		recordControls.easterEggLabel = (TextView) recordView.findViewById(R.id.easter_egg_label);
		recordControls.easterEggLabel.setVisibility(View.VISIBLE);
		recordControls.easterEggLabel.setOnClickListener(new ReminderSetContactSaveListener(this));
		recordControls.deleteLabel = (TextView) recordView.findViewById(R.id.delete_rec);
		recordControls.deleteLabel.setOnClickListener(new ReminderSetContactDeleteListener(this));
		recordControls.actionButton = (Button) recordView.findViewById(2131296285);
		recordControls.actionButton.setOnClickListener(new ReminderSetPresetListener(this));
		// recordButton is the same view as actionButton, which has both a click and a touch
		// listener.
		recordButton = recordControls.actionButton;
		recordControls.actionButton.setOnTouchListener(new ReminderSetButtonTouchListener(this));
		
		
		if(photoView == null) {
			
			photoView = (ImageView) recordView.findViewById(R.id.contact_photo);
		}
		photoView.setOnClickListener(new PhotoClickListener(this));
		titleLabel = (TextView) recordView.findViewById(R.id.sound_add_version_1);
		
		recipientNameField = (EditText) recordView.findViewById(R.id.name_of_reminder);
		recipientPhoneField = (EditText) recordView.findViewById(R.id.number_of_reminder);
		pickerField = (TextView) recordView.findViewById(R.id.file_of_reminder);
		
		// TYPE_NULL keeps the soft keyboard from opening for this field.
		pickerField.setInputType(InputType.TYPE_NULL);
		
		// Order fixes the scroll offsets: the header at 0, the list page at one width, the record
		// page at two widths.
		View[] pageArray = new View[] { dateTimeView,contactPickerView, recordView };
		
		scrollView.addViewsWithLayoutCallback(pageArray, 0, new ViewMeasureHelper(labelTitle));
		
		Button cancelByMeBtn = (Button) findViewById(R.id.cancelByMeBtn);
		Button sendRecordBtn = (Button)findViewById(R.id.sendRecordBtn);
		cancelByMeBtn.setBackgroundColor(Color.TRANSPARENT);
		sendRecordBtn.setBackgroundColor(Color.TRANSPARENT);
		
		// These lookups go through the whole activity and return the first view with each id; the
		// list and record pages reuse these ids, so which page's view is bound depends on
		// hierarchy order.
		ImageButton backImageButton = (ImageButton) findViewById(R.id.cancel_button);
		ImageButton nextImgButton = (ImageButton) findViewById(R.id.save_button);
		TextView nextBtnTextView = (TextView) findViewById(R.id.button_save);	
		nextBtnTextView.setText(R.string.next);			
		backImageButton.setOnClickListener(new ReminderSetCloseListener(this));
		nextImgButton.setOnClickListener(new ReminderSetBackListener(this));
		nextBtnTextView.setOnClickListener(new ReminderSetDoneListener(this));
		 cancelByMeBtn.setOnClickListener(new ReminderSetExitListener(this));
		
		recordToggle = (ImageButton)findViewById(R.id.recordingToggle);
		recordToggle.setOnClickListener(new RecordClickListener(this));
		
		sendRecordBtn.setOnClickListener(new SendClickListener(this));
		
		Button helpBtn=(Button)findViewById(R.id.ibtn_help);
		helpBtn.setVisibility(View.VISIBLE);
		helpBtn.setBackgroundColor(Color.TRANSPARENT);
		helpBtn.setOnClickListener(new HelpClickListener(this));
	
	}
	
	@Override
	protected void onDestroy() {

		// The ticker is removed and any recording is stopped and released before the activity goes
		// away.
		handler.removeCallbacks(timerTask);
		setRecording(false);
		super.onDestroy();
		System.out.println("ReminderSet activity onDestroy\n");		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
        
		// Back steps one page toward the header: page 0 finishes the activity, page 1 returns to
		// the header and cancels fetches, page 2 returns to the list. The key is consumed in every
		// case.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(pageState == 0) {
				this.finish();
			} else if(pageState == 1) {
				
				System.out.println("why!!!!!!!!1");
				
				scrollView.smoothScrollTo(0, 0);
				pageState = 0;
				
				showContactList();
			} else if(pageState == 2) {
				// The list page is shown again as it was left; initContactList is not called here.
				int scrollPoint = contactPickerView.getMeasuredWidth();
				scrollView.smoothScrollTo(scrollPoint, 0);
				pageState = 1;
			}
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}
	
	/**
	 * The lifecycle callbacks below only forward to the superclass and log.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("ReminderSet activity onPause\n");
	}
	@Override
	protected void onRestart() {
	    super.onRestart();
	    System.out.println("ReminderSet activity onRestart\n");
	}
	@Override
	protected void onResume() {	
		super.onResume();
		System.out.println("ReminderSet activity onResume\n");
	}
	@Override
	protected void onStart() {
	    super.onStart();
	    System.out.println("ReminderSet activity onStart\n");
	}
	@Override
	protected void onStop() {
		super.onStop();
	    System.out.println("ReminderSet activity onStop\n");
	}

	@Override
	public void onLoadFailed() {
		ListView contactView = (ListView) contactPickerView.findViewById(R.id.sound_list);
		contactView.setVisibility(View.VISIBLE);
		
		TextView contactLoad = (TextView) contactPickerView.findViewById(R.id.easter_egg_text);
		contactLoad.setVisibility(View.GONE);

	   ProgressBar progressBar = (ProgressBar)contactPickerView.findViewById(R.id.easter_egg_progress);
	   progressBar.setVisibility(View.GONE);
	}

}
