/*
 * Simulates an incoming call, then an answered call with a running timer and played audio, then a
 * short result screen before closing. onCreate picks one of two ringing layouts by device maker,
 * sizes views from the screen dimensions, saves the music and ring volumes, and starts a vibration
 * or the default ringtone according to the ringer mode. select handles the answer or decline
 * choice from the ScreenLocker, while showCallScreen and showResultScreen are public entry points
 * for the later stages. The tick and exit tasks hold this activity and are posted on handlers.
 * onPause restores the saved volumes, and onStop stops every sound, releases the wake lock and the
 * recognizer, and finishes.
 */
package galreno.icallme;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * select is the SelectionListener callback; onCreate passes this activity to the ScreenLocker's
 * attach on the non-HTC path.
 */
public class IncomeCall extends Activity implements SelectionListener {

	/**
	 * Built when the activity object is constructed, before onCreate; showResultScreen sets its
	 * declined flag and onStop tears down its recognizer.
	 */
	VoiceRecognizer callHelper = new VoiceRecognizer(this);

	public int callState;

	/**
	 * A new player is made each time a call screen starts; onStop stops and releases whichever one
	 * is current.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Rebound to the timer text of the layout now showing, in layoutCallViews for stage 2 and in
	 * showCallScreen, just before the tick is posted.
	 */
	TextView timerView;
	/**
	 * onCreate sets at most one of these two, for ringerMode 2 or 1; both stay null in silent
	 * mode, so teardown checks each for null.
	 */
	Ringtone ringtone;
	Vibrator vibrator;
	boolean speakerOn;

	AudioManager audioManager;

	/**
	 * Shared by the tick task; every post is preceded by removeCallbacks so a repeat call does not
	 * queue a second pending tick.
	 */
	Handler handler = new Handler();

	/**
	 * Acquired in onCreate and released in onStop.
	 */
	private PowerManager.WakeLock wakeLock;
	/**
	 * Filled by readScreenSize; each layout calculation that scales by the screen needs it called
	 * first.
	 */
	private int screenWidth;
	private int screenHeight;

	/**
	 * Only the non-HTC branch of onCreate sets this; select uses it directly.
	 */
	private ScreenLocker screenLocker;

	/**
	 * Start at zero; showResultScreen reads both to tell a declined call from a completed one.
	 */
	int elapsedSeconds = 0;
	int elapsedMinutes = 0;

	/**
	 * Posted one second ahead whenever a timer view is bound; removed in showResultScreen and
	 * onStop.
	 */
	Runnable tickTask = new IncomeCallTimerTask(this);

	Runnable finishTask = new ExitPromptTask(this);

	/**
	 * Ringer mode read in onCreate, logged there as 0 silent, 1 vibrate, 2 normal; select and
	 * teardown use it to stop only the alert that was started.
	 */
	int ringerMode;

	/**
	 * Music (stream 3) and ring (stream 2) volumes saved in onCreate before anything changes them,
	 * and written back in onPause.
	 */
	private int savedMusicVolume;
	private int savedRingVolume;

	/**
	 * Decodes the image at a content URI in two passes: a bounds-only pass, then a real decode
	 * with a power-of-two sample size and the 2-byte RGB_565 format. Example: a 1000x800 source
	 * takes i from 1 to 8, because 1000/8/2 = 62 is below 100, so it decodes to about 125x100.
	 * Errors are only printed, and the result is null when the second decode never ran.
	 */
	private Bitmap loadBitmap(Uri imageUri) {
		Bitmap bitmap1 = null;
		int i = 1;
		ContentResolver contentresolver = getContentResolver();
		BitmapFactory.Options options;
		try {
			options = new BitmapFactory.Options();
			// A bounds-only decode allocates no pixels; it just fills outWidth and outHeight.
			options.inJustDecodeBounds = true;
			InputStream inputstream = contentresolver.openInputStream(imageUri);
			BitmapFactory.decodeStream(inputstream, null, options);
			inputstream.close();
			int j = options.outWidth;
			int k = options.outHeight;
			// double the sample size while both halved sides stay at least 100 px
			for(; j / i / 2 >= 100 && k / i / 2 >= 100; i <<= 1) {
			}
			BitmapFactory.Options options1 = new BitmapFactory.Options();
			options1.inSampleSize = i;
			options1.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
			// A fresh stream is opened because the bounds pass consumed the first one.
			InputStream inputstream1 = contentresolver.openInputStream(imageUri);
			bitmap1 = BitmapFactory.decodeStream(inputstream1, null, options1);
			inputstream1.close();
		}
		catch(IOException ioexception)
		{
			ioexception.printStackTrace();
		}

		return bitmap1;


	}

	/**
	 * Builds absolute placement from screen fractions: d and d1 scale width and height, and d3 the
	 * top margin. i chooses the left margin: 0 is flush left, 1 is flush right (screen width minus
	 * own width), 2 is at fraction d2 of the width, and any other value leaves the default 0.
	 * Example on 480x800: (0.4, 0.2, 0, 0.6, 1) gives 192x160 at left 288, top 480.
	 */
	private RelativeLayout.LayoutParams buildLayoutParams(double d, double d1, double d2, double d3, int i)
	{
		android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
		// The parse round-trip just turns the int into a double; the cast truncates toward zero.
		layoutparams.height = (int)(Double.parseDouble(Integer.toString(screenHeight)) * d1);
		layoutparams.width = (int)(Double.parseDouble(Integer.toString(screenWidth)) * d);
		layoutparams.topMargin = (int)(Double.parseDouble(Integer.toString(screenHeight)) * d3);
		switch(i) {
			case 0:
				layoutparams.leftMargin = 0;
				break;
			case 1:
				layoutparams.leftMargin = screenWidth - (int)(Double.parseDouble(Integer.toString(screenWidth)) * d);
				break;
			case 2:
				layoutparams.leftMargin = (int)(Double.parseDouble(Integer.toString(screenWidth)) * d2);
				break;
		}

		

		return layoutparams;

	}

	/**
	 * i and j are screen width and height, and k is the stage: onCreate passes 1 for ringing,
	 * select passes 2 once answered, and showResultScreen passes 3. Every k but 1 also sets the
	 * picture; all stages fill the two texts and centre the first, and only k 2 places the timer
	 * and starts the tick.
	 */
	private void layoutCallViews(int i, int j, int k) {

		TextView textview = (TextView) findViewById(0x7f090012);
		TextView textview1 = (TextView) findViewById(0x7f090033);

		if(k != 1) {
			ImageView imageview = (ImageView) findViewById(0x7f090010);
			imageview.setVisibility(View.INVISIBLE);
			System.out.println("11111111111111111");
			Uri uri = getContactPhotoUri();
			// Only callType 0 with an existing contact photo shows the photo; types 1 and 2 decode
			// the image at ringtoneUri; any other case leaves the view invisible.
			if((uri == null) || (AppState.callType != 0)) {

				if(AppState.callType == 1) {
					imageview.setVisibility(View.VISIBLE);
					System.out.println("2222222222222222222222222");
					imageview.setImageBitmap(loadBitmap(AppState.ringtoneUri));
					android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
					double d8 = 0.69;
					double d9 = 0.41;
					double d10 = 0.088;
					// Width comes from screen width and height from screen height. On 480x800 that is
					// 331x328 at top 70.
					double d3 = d8 * Double.parseDouble(Integer.toString(screenWidth));
					double d4 = d9 * Double.parseDouble(Integer.toString(screenHeight));
					double d5 = d10 * Double.parseDouble(Integer.toString(screenHeight));


					layoutparams.width = (int)d3;
					layoutparams.height = (int)d4;
					layoutparams.topMargin = (int)d5;
					imageview.setLayoutParams(layoutparams);
				}
				else if(AppState.callType == 2) {
					System.out.println("333333333333333333333333333333");
					imageview.setVisibility(View.VISIBLE);
					imageview.setImageBitmap(loadBitmap(AppState.ringtoneUri));
					android.widget.RelativeLayout.LayoutParams layoutparams1 = new android.widget.RelativeLayout.LayoutParams(-2, -2);
					double d11 = 0.69;
					double d12 = 0.41;
					double d14 = 0.088;
					double d15 = d11 * Double.parseDouble(Integer.toString(screenWidth));
					double d16 = d12 * Double.parseDouble(Integer.toString(screenHeight));
					double d17 = d14 * Double.parseDouble(Integer.toString(screenHeight));



					layoutparams1.width = (int)d15;
					layoutparams1.height = (int)d16;
					layoutparams1.topMargin = (int)d17;
					imageview.setLayoutParams(layoutparams1);

				}
			}
			else
			{
				imageview.setVisibility(View.VISIBLE);
				imageview.setImageURI(uri);
				android.widget.RelativeLayout.LayoutParams layoutparams2 = new android.widget.RelativeLayout.LayoutParams(-2, -2);
				// Same 0.69 by 0.41 box at 0.088 of the height as in the other two branches.
				double d19 = 0.69;
				double d21 = 0.41;
				double d23 = 0.088;
				double d24 = d19 * Double.parseDouble(Integer.toString(screenWidth));
				double d25 = d21 * Double.parseDouble(Integer.toString(screenHeight));
				double d26 = d23 * Double.parseDouble(Integer.toString(screenHeight));
				layoutparams2.width = (int)d24;
				layoutparams2.height = (int)d25;
				layoutparams2.topMargin = (int)d26;
				imageview.setLayoutParams(layoutparams2);
			}
		}

		// The literal comes first so a null name is not dereferenced; empty or null falls back to
		// a string resource.
		if("".equals(AppState.ringtoneName) || (AppState.ringtoneName == null)) {
			textview.setText(getResources().getString(0x7f05000b));
		} else {
			textview.setText(AppState.ringtoneName);
		}

		textview.setTextSize(30F);

		if("".equals(AppState.contactName) || (AppState.contactName == null)) {
			textview1.setText(getResources().getString(0x7f05000d));
		} else {
			textview1.setText(AppState.contactName);
		}

		textview1.setTextSize(25F);

		// Types 1 and 2 overwrite the texts just set: type 1 shows the title, and type 2 shows the
		// artist and the path.
		if(AppState.callType == 1) {
			textview.setText(AppState.ringtoneTitle);
		}
		else if(AppState.callType == 2) {

			textview.setText(AppState.ringtoneArtist);
			textview1.setText(AppState.ringtonePath);
		}

		// Measuring with unspecified specs yields the text's natural width, needed for the
		// centring below.
		textview.measure(0, 0);
		android.widget.RelativeLayout.LayoutParams layoutparams3 = new android.widget.RelativeLayout.LayoutParams(-2, -2);
		layoutparams3.topMargin = (int)(0.375D * Double.parseDouble(Integer.toString(j)));
		// Takes 0.49 of the space beside the text, so it sits about centred; on 480x800 with a 200
		// px text that is left 137, top 300.
		layoutparams3.leftMargin = (int)(0.49D * Double.parseDouble(Integer.toString(i - textview.getMeasuredWidth())));
		textview.setLayoutParams(layoutparams3);
		android.widget.RelativeLayout.LayoutParams layoutparams4 = new android.widget.RelativeLayout.LayoutParams(-2, -2);
		layoutparams4.topMargin = (int)(0.53D * Double.parseDouble(Integer.toString(j)));
		// Timer at 80% of the width and 53% of the height, e.g. left 384, top 424 on 480x800;
		// applied only for k 2.
		layoutparams4.leftMargin = (int)(0.8D * Double.parseDouble(Integer.toString(i)));

		if(k == 2) {
			timerView = (TextView)findViewById(0x7f090037);

			timerView.setLayoutParams(layoutparams4);
			timerView.setTextSize(25F);
			handler.removeCallbacks(tickTask);
			handler.postDelayed(tickTask, 1000L);
		}
	}

	/**
	 * Queries the contacts data table for a photo row whose contact_id equals
	 * AppState.contactNumber. It returns that contact's photo URI only when such a row exists, and
	 * null when the query throws, yields no cursor or finds nothing. The parse at the end runs
	 * outside the try and is reached only after a match.
	 */
	private Uri getContactPhotoUri() {
		boolean flag;
		try {
			Cursor cursor = getContentResolver().query(
					ContactsContract.Data.CONTENT_URI, null,
					"contact_id=? AND mimetype=?",
					new String[] { AppState.contactNumber, "vnd.android.cursor.item/photo" }, null);

			if(cursor == null) {
				return null;
			}
			flag = cursor.moveToFirst();
			cursor.close();
		} catch(Exception exception) {
			exception.printStackTrace();
			return null;
		}

		if(!flag) {
			return null;
		}
		return Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(AppState.contactNumber)), "photo");
	}

	private void readScreenSize() {
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
	}
	private void goHome()
	{
		Intent intent = new Intent("android.intent.action.MAIN");
		intent.addCategory("android.intent.category.HOME");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}


	/**
	 * Switches to the in-call layout, starts the one-second timer and plays the chosen audio, then
	 * the follow-up sound once through RepeatVoiceListener.
	 */
	public final void showCallScreen() {
		// Image rule matches layoutCallViews, except that types 1 and 2 share one branch and the
		// view keeps its layout size.
		setContentView(0x7f030015);
		ImageView imageview = (ImageView)findViewById(0x7f090031);
		imageview.setVisibility(View.INVISIBLE);
		Uri uri = getContactPhotoUri();
		if(uri != null && AppState.callType == 0)
		{
			imageview.setVisibility(View.VISIBLE);
			imageview.setImageURI(uri);
		}
		else if(AppState.callType == 1 || AppState.callType == 2)
		{
			imageview.setVisibility(View.VISIBLE);
			imageview.setImageBitmap(loadBitmap(AppState.ringtoneUri));
		}

		timerView = (TextView)findViewById(0x7f090022);
		handler.removeCallbacks(tickTask);
		handler.postDelayed(tickTask, 1000L);

		TextView textview = (TextView)findViewById(0x7f09003a);
		TextView textview1 = (TextView)findViewById(0x7f09003b);
		textview.setText(AppState.ringtoneName);
		textview1.setText(AppState.contactName);
		if(AppState.callType == 1)
		{
			textview.setText(AppState.ringtoneTitle);
		}
		else if(AppState.callType == 2)
		{
			textview.setText(AppState.ringtoneArtist);
			textview1.setText(AppState.ringtonePath);
		}

		Button button = (Button)findViewById(0x7f09003c);



		// Switches audio to in-call routing, off the speakerphone, before playback starts.
		audioManager.setMode(AudioManager.MODE_IN_CALL);
		audioManager.setSpeakerphoneOn(false);
		audioManager.setBluetoothScoOn(true);
		audioManager = (AudioManager)getSystemService("audio");

		// Music stream forced to volume 8 for playback; onPause puts the saved level back.
		audioManager.setStreamVolume(3, 8, 0);

		// MediaPlayer.create returns an already prepared player, and the stop puts it in a state
		// where the shared prepare below is allowed again.
		if(AppState.hasSelection == 0)
		{
			if(getResources().getString(0x7f050011).equals("Yes"))
				mediaPlayer = MediaPlayer.create(this, 0x7f040002);
			else
				mediaPlayer = MediaPlayer.create(this, 0x7f040000);
			if(mediaPlayer != null)
				mediaPlayer.stop();
		}
		else
		{
			// Otherwise the selected file from a folder on external storage is used; if
			// setDataSource fails, the prepare below throws and lands in the catch, so nothing
			// plays.
			mediaPlayer = new MediaPlayer();
			try{
				mediaPlayer.setDataSource(
						(new StringBuilder()).append(Environment.getExternalStorageDirectory()).
								append("/haha/").append(AppState.selectedFile).
								toString());
			}
			catch(IOException ioexception)
			{
				ioexception.printStackTrace();
			}
		}
		try{
			mediaPlayer.prepare();
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new RepeatVoiceListener(this));

		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		button.setOnClickListener(new HangUpListener(this));

	}

	/**
	 * 0 answers: it hides and clears the lock, stops the alert, shows the in-call layout with a
	 * hang-up and a speaker button, and plays the same audio as showCallScreen with a different
	 * completion listener. 1 declines: it stops the alert, finishes and clears the lock. Any other
	 * value does nothing.
	 */
	@Override
	public final void select(int i)
	{
		switch(i)
		{
			case 0:
				screenLocker.hide();
				screenLocker.clearLock();

				// Only the alert started in onCreate exists; in silent mode neither object was
				// created.
				if(ringerMode == 1)
					vibrator.cancel();
				if(ringerMode == 2)
					ringtone.stop();

				setContentView(0x7f030012);
				audioManager.setMode(AudioManager.MODE_IN_CALL);
				audioManager.setSpeakerphoneOn(false);
				audioManager.setBluetoothScoOn(true);
				speakerOn = false;
				Button button = (Button)findViewById(0x7f090035);
				Button button1 = (Button)findViewById(0x7f090036);
				button.setVisibility(View.VISIBLE);
				button.setBackgroundColor(0);
				button1.setBackgroundResource(0x7f02006d);
				button1.setBackgroundColor(0);
				readScreenSize();
				layoutCallViews(screenWidth, screenHeight, 2);
				// Hang-up button fills the right 40% of the width at 60% height; the speaker
				// button sits 3.5% in from the left at 81.5% height.
				button.setLayoutParams(buildLayoutParams(0.4D, 0.2D, 0.0D, 0.6D, 1));
				button1.setLayoutParams(buildLayoutParams(0.285D, 0.12D, 0.035D, 0.815D, 2));
				button1.setOnClickListener(new SpeakerToggleListener(this));
				audioManager = (AudioManager)getSystemService("audio");

				audioManager.setStreamVolume(3, 8, 0);

				if(AppState.hasSelection == 0)
				{
					if(getResources().getString(0x7f050011).equals("Yes"))
						mediaPlayer = MediaPlayer.create(this, 0x7f040002);
					else
						mediaPlayer = MediaPlayer.create(this, 0x7f040000);
					if(mediaPlayer != null)
						mediaPlayer.stop();
				}
				else
				{
					mediaPlayer = new MediaPlayer();
					try{
						mediaPlayer.setDataSource(
								(new StringBuilder()).append(Environment.getExternalStorageDirectory())
										.append("/haha/").append(AppState.selectedFile)
										.toString());
					}
					catch(IOException ioexception)
					{
						ioexception.printStackTrace();
					}
				}
				try{
					mediaPlayer.prepare();
					mediaPlayer.start();
					mediaPlayer.setOnCompletionListener(new VoiceCompletionListener(this));

				}
				catch(Exception exception)
				{
					exception.printStackTrace();
				}
				button.setOnClickListener(new StopCallListener(this));


				break;

			case 1:
				if(ringerMode == 1)
					vibrator.cancel();
				if(ringerMode == 2)
					ringtone.stop();
				// finish only schedules the close, so clearing the lock afterwards still runs on a
				// live view.
				finish();
				screenLocker.clearLock();
				break;

		}
	}

	/**
	 * Shows the result layout, stops the timer, logs the call length with a 0 or 1 outcome flag,
	 * and runs the exit task after two seconds.
	 */
	public final void showResultScreen() {
		setContentView(0x7f030013);
		readScreenSize();
		layoutCallViews(screenWidth, screenHeight, 3);

		handler.removeCallbacks(tickTask);

		// A call ending within its first 20 seconds counts as declined.
		if(elapsedSeconds <= 20 && elapsedMinutes == 0)
		{
			callHelper.declined = true;
			CallEventTracker.logCallEvent(3, 0, elapsedSeconds);
		}
		else
		{
			CallEventTracker.logCallEvent(3, 1, elapsedSeconds);
		}

		Handler handler1 = new Handler();
		handler1.removeCallbacks(finishTask);
		handler1.postDelayed(finishTask, 2000L);
	}

	@Override
	protected void onActivityResult(int i, int j, Intent intent) {
		switch(i) {
			default:
				break;
		}

		super.onActivityResult(i, j, intent);

	}

	/**
	 * Wakes and unlocks the screen, takes the wake lock, builds the ringing UI, then saves volumes
	 * and starts the alert that matches the ringer mode.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// These flags let the screen turn on and the activity show over the lock screen.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		PowerManager powermanager = (PowerManager)getSystemService("power");
		wakeLock = powermanager.newWakeLock(1, "My Tag");
		wakeLock.acquire();
		callState = 0;


		String s = Build.MANUFACTURER.toLowerCase();
		Log.i("==ha", (new StringBuilder()).append("==!!!").append(s).toString());
		// Makers whose name contains htc get a two-button layout built here; all others get the
		// ScreenLocker layout sized by layoutCallViews.
		if(s.contains("htc")) {
			setContentView(0x7f030014);
			ImageView imageview = (ImageView)findViewById(0x7f090031);
			imageview.setVisibility(View.INVISIBLE);
			readScreenSize();
			Button button = (Button)findViewById(0x7f09003c);
			Button button1 = (Button)findViewById(0x7f09003d);
			// Each button is half the width and 9% tall at 85% height: on 480x800 that is 240x72
			// at top 680, with the left button at 0 and the right at 240.
			int i = (int)(0.5D * Double.parseDouble(Integer.toString(screenWidth)));
			int j = (int)(0.09D * Double.parseDouble(Integer.toString(screenHeight)));
			int k = (int)(0.85D * Double.parseDouble(Integer.toString(screenHeight)));
			android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
			layoutparams.width = i;
			layoutparams.height = j;
			layoutparams.leftMargin = 0;
			layoutparams.topMargin = k;
			button.setLayoutParams(layoutparams);
			android.widget.RelativeLayout.LayoutParams layoutparams1 = new android.widget.RelativeLayout.LayoutParams(-2, -2);
			layoutparams1.width = i;
			layoutparams1.height = j;
			layoutparams1.leftMargin = i;
			layoutparams1.topMargin = k;
			button1.setLayoutParams(layoutparams1);
			Uri uri = getContactPhotoUri();
			if(uri != null && AppState.callType == 0)
			{
				imageview.setVisibility(View.VISIBLE);
				imageview.setImageURI(uri);

			}
			else if(AppState.callType == 1)
			{
				imageview.setVisibility(View.VISIBLE);
				System.out.println("2222222222222222222222222");
				imageview.setImageBitmap(loadBitmap(AppState.ringtoneUri));

			}
			else if(AppState.callType == 2)
			{
				System.out.println("333333333333333333333333333333");
				imageview.setVisibility(View.VISIBLE);
				imageview.setImageBitmap(loadBitmap(AppState.ringtoneUri));
			}
			imageview.setScaleType(ImageView.ScaleType.FIT_XY);

			TextView textview = (TextView)findViewById(0x7f09003a);
			TextView textview1 = (TextView)findViewById(0x7f09003b);
			if("".equals(AppState.ringtoneName) || (AppState.ringtoneName == null)) {
				textview.setText(getResources().getString(0x7f05000b));
			} else {
				textview.setText(AppState.ringtoneName);
			}
			textview.setTextSize(30F);

			if("".equals(AppState.contactName) || (AppState.contactName == null)) {
				textview1.setText(getResources().getString(0x7f05000d));
			} else {
				textview1.setText(AppState.contactName);
			}
			textview1.setTextSize(25F);

			if(AppState.callType == 1)
			{
				textview.setText(AppState.ringtoneTitle);
			}
			else if(AppState.callType ==2)
			{
				textview.setText(AppState.ringtoneArtist);
				textview1.setText(AppState.ringtonePath);
			}

			button = (Button)findViewById(0x7f09003c);
			button1 = (Button)findViewById(0x7f09003d);
			button.setOnClickListener(new DismissCallListener(this));
			button1.setOnClickListener(new AnswerCallListener(this));


		}
		else{
			setContentView(0x7f030011);
			screenLocker = (ScreenLocker)findViewById(0x7f090032);
			screenLocker.attach(this, this);
			readScreenSize();
			layoutCallViews(screenWidth, screenHeight, 1);
		}

		audioManager = (AudioManager)getSystemService("audio");

		savedMusicVolume = audioManager.getStreamVolume(3);
		savedRingVolume = audioManager.getStreamVolume(2);
		System.out.println((new StringBuilder()).append("currentVolume ").append(savedRingVolume).toString());
		// Mode 0 is normal audio mode while ringing; answering later switches to in-call mode.
		audioManager.setMode(0);
		switch(audioManager.getRingerMode()) {
			case 0:
				Log.i("MyApp", "==Silent mode");
				ringerMode = 0;
				break;
			case 1:
				Log.i("MyApp", "==Vibrate mode");
				vibrator = (Vibrator)getApplication().getSystemService("vibrator");
				// The first value is an off delay, then on and off alternate: five 1.5 s buzzes a
				// second apart, about 12.5 s in all, played once because repeat is -1.
				long al[] = {
						1000L, 1500L, 1000L, 1500L, 1000L, 1500L, 1000L, 1500L, 1000L, 1500L
				};
				vibrator.vibrate(al, -1);
				ringerMode = 1;
				break;
			case 2:
				Log.i("MyApp", "==Normal mode");
				// Type 1 is the default ringtone.
				Uri uri1 = RingtoneManager.getDefaultUri(1);

				ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri1);
				ringtone.play();
				ringerMode = 2;
				break;
			default:
				break;
		}





	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("IncomeCall activity onDestroy\n");
	}

	/**
	 * Back stops sound and vibration, goes home and finishes; if stopping throws, it still goes
	 * home and finishes. The key is always passed on to the superclass.
	 */
	@Override
	public boolean onKeyDown(int i, KeyEvent keyevent) {
		System.out.println(i);
		if(i == KeyEvent.KEYCODE_BACK) {
			System.out.println("this is onKeyBack");
			try {
				if(ringtone != null)
					ringtone.stop();
				if(mediaPlayer != null)
					mediaPlayer.stop();
				if(vibrator != null)
					vibrator.cancel();
				goHome();

				finish();

			} catch(Exception exception) {
				goHome();
				finish();
				exception.printStackTrace();
			}
		} else if(i == KeyEvent.KEYCODE_HOME)
			System.out.println("this is onKeyHOME");
		return super.onKeyDown(i, keyevent);
	}

	/**
	 * onResume raises music to 8 again, so the forced level holds only while the activity is in
	 * front.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		audioManager.setStreamVolume(AudioManager.STREAM_RING, savedRingVolume, 0);
		System.out.println(savedRingVolume);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedMusicVolume, 0);
		System.out.println("IncomeCall activity onPause\n");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("IncomeCall activity onRestart\n");
	}

	@Override
	protected void onResume() {
		super.onResume();
		audioManager.setStreamVolume(3, 8, 0);

		System.out.println("IncomeCall activity onResume\n");
	}

	@Override
	protected void onStart() {
		super.onStart();
		System.out.println("IncomeCall activity onStart\n");
	}

	/**
	 * Stops every sound, releases the wake lock and the recognizer, and finishes, so the activity
	 * does not outlive leaving the screen. If any step throws, the rest are skipped and the user
	 * is sent home.
	 */
	@Override
	protected void onStop()
	{
		super.onStop();

		try{
			if(handler != null)
				handler.removeCallbacks(tickTask);
			if(ringtone != null)
				ringtone.stop();
		if(mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		if(vibrator != null)
			vibrator.cancel();
		wakeLock.release();
		if(callHelper != null)
		{
			callHelper.recognizer.stopListening();
			callHelper.recognizer.cancel();
			callHelper.recognizer.destroy();
		}

		finish();
		}
		catch(Exception exception)
		{
			goHome();
			goHome();
			finish();
			exception.printStackTrace();
		}
		System.out.println("IncomeCall activity onStop\n");
	}
}
