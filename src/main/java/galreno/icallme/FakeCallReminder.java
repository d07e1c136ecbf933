/*
 * Runs a simulated phone call as a full-screen activity. onCreate reads the caller details and
 * voice file from the launching intent's extras and saves the music and ring volumes. It picks an
 * incoming-call layout by manufacturer, then starts a ringtone or a vibration according to the
 * ringer mode, recording the choice in ringMode. select(0) and showIncomingScreen each swap in an
 * in-call layout, play the voice file through a MediaPlayer and post tickTask on the shared
 * handler, while select(1) stops the alert and finishes. onPause restores the saved volumes, and
 * onStop stops all sound, resets audio routing and finishes.
 */
package galreno.icallme;

import android.app.Activity;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class FakeCallReminder extends Activity implements SelectionListener{
	
	private String callerName;
	private String callerNumber;
	private Uri pictureUri;
	private String voiceFileUri;
	/**
	 * onCreate assigns at most one of vibrator and ringtone, matching this value, and select reads
	 * it to stop the right one.
	 */
	int ringMode;//0:silent; 1:vibrate; 2:normal
	Ringtone ringtone;
	Vibrator vibrator;

	AudioManager audioManager;
	/**
	 * Both are read in onCreate, before select, showIncomingScreen or onResume raise STREAM_MUSIC
	 * to 8.
	 */
	private int savedRingVolume;
	private int savedMusicVolume;
	/**
	 * select(0) resets this to false at the same time as it turns the speakerphone off.
	 */
	boolean speakerOn;
	
	/**
	 * updateScreenSize fills these; until it runs they are 0 and every size built from them is 0,
	 * so it is called after each setContentView and before the layout helpers.
	 */
	private int screenWidth;
	private int screenHeight;
	
	private ScreenLocker screenLocker;
	/**
	 * Reassigned to a label of the current layout each time tickTask is started.
	 */
	TextView timerView;
	
	MediaPlayer voicePlayer;
	/**
	 * All posts of tickTask go through this single handler, so one removeCallbacks on it cancels
	 * any pending tick.
	 */
	Handler handler = new Handler();
	int elapsedSeconds = 0;
	int elapsedMinutes = 0;
	/**
	 * Both tasks are built once with this activity; removeCallbacks matches by identity, so the
	 * same instances must be reused for posting and cancelling.
	 */
	Runnable tickTask = new ReminderCallTimerTask(this);
	Runnable finishTask = new ReminderFinisher(this);
	
	
	/**
	 * Acquired in onCreate as a partial wake lock, which keeps the CPU running, and released in
	 * onStop.
	 */
	private PowerManager.WakeLock wakeLock;

	/**
	 * Reads the image twice through the content resolver: first only its bounds, then a decode
	 * with a power-of-two sample size that keeps both sides at least 100 pixels. Returns null when
	 * opening or reading throws an IOException, since the exception is only printed.
	 */
	private Bitmap decodeScaledBitmap(Uri imageUri) {
		Bitmap scaledBitmap = null;

		ContentResolver resolver = getContentResolver();
		InputStream stream;
		try {
			stream = resolver.openInputStream(imageUri);
			/* not going to decode actual bitmap. so BitmapFactory.Options will suffy */
		    BitmapFactory.Options opts = new BitmapFactory.Options();
		    // A bounds-only decode returns no bitmap but fills outWidth and outHeight. It consumes
		    // the stream, so a second stream is opened for the real decode.
		    opts.inJustDecodeBounds = true; 
		    BitmapFactory.decodeStream(stream, null, opts);
		    stream.close();

		    int imageWidth = opts.outWidth;
		    int imageHeight = opts.outHeight;
		    int scaleTo = 100;
		    
		    int scale = 1;
		    // For a 1000x800 image: at scale 1, 500 and 400 are both at least 100, so scale
		    // becomes 2; then 250/200 gives 4, 125/100 gives 8, and at 8 the values 62/50 fail.
		    // The image decodes at 1/8, i.e. 125x100. Any side under 200 keeps scale 1.
		    while (imageWidth / scale / 2 >= scaleTo
		          && imageHeight / scale / 2 >= scaleTo) { // halving sampleSize...
		      scale *= 2;                             // ..by 2 on each iteration.
		    }
		    BitmapFactory.Options scaledOpts = new BitmapFactory.Options();
		    scaledOpts.inSampleSize = scale;  /* scaling the bitmap 2^scaleFactor times! */
		    // RGB_565 stores two bytes per pixel and no alpha, half the memory of ARGB_8888.
		    scaledOpts.inPreferredConfig = Bitmap.Config.RGB_565;
		    stream = resolver.openInputStream(imageUri);
		    scaledBitmap = BitmapFactory.decodeStream(stream, null, scaledOpts);
		    stream.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		

		return scaledBitmap;
	}
	
	/**
	 * Sizes a view as fractions of the screen. Width and height come from wRatio and hRatio, and
	 * the top margin is offset times the height. alignTo 0 pins the view left, 1 puts its right
	 * edge on the screen's, 2 uses fromLeftRatio times the width, and any other value leaves
	 * leftMargin at its default. On 1080x1920, (0.4, 0.2, 0.0, 0.6, 1) gives 432x384 with top 1152
	 * and left 648.
	 */
	private RelativeLayout.LayoutParams buildLayoutParams(double wRatio, double hRatio, double fromLeftRatio, double offset, int alignTo){
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		// The string round trip just turns the int into a double; the (int) casts below truncate
		// toward zero.
		double viewWidth = Double.parseDouble(Integer.toString(screenWidth)) * wRatio;
		double viewHeight = Double.parseDouble(Integer.toString(screenHeight))* hRatio;
		double viewTopMargin = Double.parseDouble(Integer.toString(screenHeight)) * offset;
		double viewLeftMargin = Double.parseDouble(Integer.toString(screenWidth)) * fromLeftRatio;

		layoutParams.height = (int)viewHeight;
		layoutParams.width = (int)viewWidth;
		layoutParams.topMargin = (int)viewTopMargin;
		switch(alignTo){
			case 0: /*left aligned*/
				layoutParams.leftMargin = 0;
				break;
			case 1: /*right aligned*/
				layoutParams.leftMargin = screenWidth - (int)viewWidth;
				break;
			case 2: /*absolute leftMargin specified*/
				layoutParams.leftMargin = (int)viewLeftMargin;
				break;
		}
		
		return layoutParams;
		
	}
	
	/**
	 * Sets and positions the caller name and number on the current layout. Any state but 1 also
	 * shows and sizes the picture when pictureUri is set; state 2 also places the timer label and
	 * restarts tickTask one second out. Callers pass 1 from the locker layout in onCreate, 2 from
	 * select(0) and 3 from showRingingScreen.
	 */
	private void layoutCallViews(int width, int height, int state){
		
		TextView txtName = (TextView)this.findViewById(R.id.txtName);
    	TextView txtNumber = (TextView)this.findViewById(R.id.txtNumber);
    	
    	
    	if (state != 1){
	    	ImageView imgPhoto = (ImageView)this.findViewById(R.id.imgPhoto);
	    	if (pictureUri != null){
	    		imgPhoto.setVisibility(View.VISIBLE);
	    		imgPhoto.setImageBitmap(decodeScaledBitmap(pictureUri));
	    		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		    	// On 1080x1920 the photo becomes 745x787 with its top 168 pixels down.
		    	double iamgeViewWidth = Double.parseDouble(Integer.toString(screenWidth)) * 0.69;
	    		double iamgeViewHeight = Double.parseDouble(Integer.toString(screenHeight))* 0.41;
	    		double iamgeViewTopMargin = Double.parseDouble(Integer.toString(screenHeight)) * 0.088;
	    		layoutParams.width = (int)iamgeViewWidth;
	    		layoutParams.height = (int)iamgeViewHeight;
	    		layoutParams.topMargin = (int)iamgeViewTopMargin;
	    		imgPhoto.setLayoutParams(layoutParams);
	    		
	    	}
    	}
    	
    	
    	
    	txtName.setText(callerName);
    	txtName.setTextSize(30);
    	txtNumber.setText(callerNumber);
    	txtNumber.setTextSize(25);
    	
    	// measure(0, 0) uses UNSPECIFIED specs, so getMeasuredWidth gives the text's natural
    	// width, which the centring below needs.
    	txtName.measure(0, 0);
    	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	double txtNameMarginY = Double.parseDouble(Integer.toString(height)) * 0.375;
		// 0.49 of the spare width puts the name just left of centre; a 300-pixel name on a 1080
		// screen gets left margin 382, and a name wider than the screen gets a negative margin.
		double txtNameMarginX = Double.parseDouble(Integer.toString(width - txtName.getMeasuredWidth())) * 0.49;
		layoutParams.topMargin = (int)txtNameMarginY;
		layoutParams.leftMargin = (int)txtNameMarginX;
		txtName.setLayoutParams(layoutParams);
    	
    	
    	RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// On 1080x1920 the label goes to top 1017 and left 864.
		double txtHintMarginY = Double.parseDouble(Integer.toString(height)) * 0.53;
		double txtHintMarginX = Double.parseDouble(Integer.toString(width)) * 0.80;
		layoutParams2.topMargin = (int)txtHintMarginY;
		layoutParams2.leftMargin = (int)txtHintMarginX;
    	if (state == 2){
    		timerView = (TextView)this.findViewById(R.id.txtHint);
			timerView.setLayoutParams(layoutParams2);
			timerView.setTextSize(25);
			
			// Removing first leaves exactly one pending tick even when this runs more than once.
			handler.removeCallbacks(tickTask);
			handler.postDelayed(tickTask, 1000);
    	}
	} 
	
	
	/**
	 * Caches the default display's current pixel size for buildLayoutParams and layoutCallViews.
	 */
	private void updateScreenSize(){
	    Display display = getWindowManager().getDefaultDisplay();
	    screenWidth = display.getWidth();
	    screenHeight = display.getHeight();
	}
    
    
    
    /**
     * Starts the launcher's home activity in its own task. Callers pair it with finish so the call
     * screen is left behind.
     */
    private void goHome(){
    	Intent intent = new Intent(Intent.ACTION_MAIN); 
    	intent.addCategory(Intent.CATEGORY_HOME); 
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
    	startActivity(intent); 
    }
    
	/**
	 * Shows incoming_view with the name, number and picture when set, restarts tickTask against
	 * txtDismiss, routes audio as in a call, sets music to 8 and plays voiceFileUri. A failed load
	 * is only printed, and the Dismiss button still gets its listener.
	 */
	public final void showIncomingScreen(){
		
		setContentView(R.layout.incoming_view);
		ImageView imgPhoto = (ImageView)this.findViewById(R.id.imgPictureTest);
		imgPhoto.setVisibility(View.INVISIBLE);
		if (this.pictureUri != null){
			imgPhoto.setVisibility(View.VISIBLE);
    		imgPhoto.setImageURI(pictureUri);
    	
    	} 
		
		
		timerView = (TextView) findViewById(R.id.txtDismiss);
		// Restarts the one-second tickTask, dropping any earlier pending post.
		handler.removeCallbacks(tickTask);
		handler.postDelayed(tickTask, 1000);
    	
    	TextView txtName = (TextView)this.findViewById(R.id.txtname_incoming);
    	TextView txtNumber = (TextView)this.findViewById(R.id.txtNumber_incoming);
    	txtName.setText(callerName);
    	txtNumber.setText(callerNumber);
    	Button btnDismiss = (Button)findViewById(R.id.btnDismiss);

    	// In-call mode with the speakerphone off sends audio to the earpiece as in a real call.
    	this.audioManager.setMode(AudioManager.MODE_IN_CALL);
    	this.audioManager.setSpeakerphoneOn(false); 
    	this.audioManager.setBluetoothScoOn(true); 
    	
    	
    	this.audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// 8 is an absolute volume index, so how loud it is depends on the stream's maximum on the
		// device.
		this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
		this.voicePlayer = new MediaPlayer();
	    
	    try {
			this.voicePlayer.setDataSource(voiceFileUri);
			// prepare() blocks until the source is ready, so start() follows at once. An
			// IOException skips playback and only prints its trace.
			this.voicePlayer.prepare();
			this.voicePlayer.start();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
		btnDismiss.setOnClickListener(new ReminderHangUpListener(this));
	}


	/**
	 * SelectionListener callback. The screen locker is attached with this activity. State 0
	 * answers: it stops the alert, builds dialing_view with Stop and Speaker buttons, and plays
	 * the voice file. State 1 declines: it stops the alert and finishes. Other values do nothing.
	 */
	@Override
	public final void select(int state)
	{
		switch(state){
		case 0:
			
			// The locker is hidden and released before the content view is replaced.
			screenLocker.hide();
			screenLocker.clearLock();
			
			// Silent mode (0) started neither alert, so neither is stopped.
			if (ringMode == 1) vibrator.cancel();
			if (ringMode == 2) ringtone.stop();
			
			setContentView(R.layout.dialing_view); 
			
			this.audioManager.setMode(AudioManager.MODE_IN_CALL);
    		this.audioManager.setSpeakerphoneOn(false); 
    		this.audioManager.setBluetoothScoOn(true); 
			
    		speakerOn = false;
    		
    		Button btnStop = (Button)findViewById(R.id.btnStop);
			Button btnSpeaker = (Button)findViewById(R.id.btnSpeaker);
			btnStop.setVisibility(View.VISIBLE);
			btnStop.setBackgroundColor(0);
			btnSpeaker.setBackgroundResource(R.drawable.custom_button_bottom);
			btnSpeaker.setBackgroundColor(0);
			
			
			
			
			updateScreenSize();
			
			layoutCallViews(screenWidth, screenHeight, 2);
			btnStop.setLayoutParams(buildLayoutParams(0.4, 0.2, 0.0, 0.6, 1));
			// The speaker button is 28.5% wide and 12% tall, placed 3.5% from the left and 81.5%
			// down: 307x230 at (37, 1564) on 1080x1920.
			btnSpeaker.setLayoutParams(buildLayoutParams(0.285, 0.12, 0.035, 0.815, 2));
			
			btnSpeaker.setOnClickListener(new ReminderSpeakerToggleListener(this));
			
			audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
			voicePlayer = new MediaPlayer();
		    System.out.println("are you here");
		    try {
				voicePlayer.setDataSource(voiceFileUri);
				voicePlayer.prepare();
				voicePlayer.start();
				
			} catch (IOException e) {
				
				e.printStackTrace();
			}
		    
		    btnStop.setOnClickListener(new ReminderStopListener(this));
			break;
		case 1:
			if (ringMode == 1) vibrator.cancel();
			if (ringMode == 2) ringtone.stop();
			// finish() only schedules the teardown, so clearLock still runs on the live view.
			finish();
			screenLocker.clearLock();
			break;
		}
	}
	
	/**
	 * Shows ringing_view with the name, number and picture when set, stops further ticks, and
	 * posts finishTask two seconds later on a new Handler for the calling thread's looper.
	 */
	public final void showRingingScreen(){
		setContentView(R.layout.ringing_view);
		updateScreenSize();
		layoutCallViews(screenWidth, screenHeight, 3);//state: 3 ringing
		handler.removeCallbacks(tickTask);
		
		Handler handler2 = new Handler();
		handler2.removeCallbacks(finishTask);
		handler2.postDelayed(finishTask, 2000);
    	
	} 
	/**
	 * No request code is handled here; every result goes to the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent intent){
		switch (requestCode)
		{
		default:
			super.onActivityResult(requestCode, resultCode, intent);
		}
	} 
     
    /**
     * Window flags turn the screen on and show the activity over the keyguard. The launching
     * intent is expected to carry the extras name, number, picUri and voiceFile. HTC devices get a
     * two-button incoming layout; others get the sliding screen locker. Last, the volumes are
     * saved and the ringer mode picks silence, vibration or the default ringtone.
     */
    @Override
    public void onCreate (Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		
		    PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "My Tag");
			wakeLock.acquire();
				
			Bundle extras = getIntent().getExtras();
    		callerName = extras.getString("name");
    		callerNumber = extras.getString("number");
    		pictureUri = Uri.parse(extras.getString("picUri"));
    		voiceFileUri = extras.getString("voiceFile");
    		System.out.println("name" + callerName);
    		System.out.println("name" + callerNumber);
    		System.out.println("name" + pictureUri.toString());
    		
    		// Lower-casing lets any capitalisation of htc match.
    		String brand = Build.MANUFACTURER.toLowerCase();
            Log.i("==ha", "==!!!" + brand);
            if (brand.contains("htc")){

				setContentView(R.layout.htc_incoming_view);
				ImageView imgPhoto = (ImageView)this.findViewById(R.id.imgPictureTest);
				imgPhoto.setVisibility(View.INVISIBLE);
				
				updateScreenSize();
				Button btnDismiss = (Button) findViewById(R.id.btnDismiss);
		    	Button btnAnswer = (Button) findViewById(R.id.btnAnswer);
				// Dismiss and Answer each take half the width and 9% of the height, side by side
				// 85% down: on 1080x1920 each is 540x172 at top 1632, with Answer starting at
				// x=540.
				int buttonWidth = (int) (Double.parseDouble(Integer.toString(screenWidth)) * 0.5);
		    	int buttonHeight = (int) (Double.parseDouble(Integer.toString(screenHeight)) * 0.09);
		    	int buttonTop = (int) (Double.parseDouble(Integer.toString(screenHeight)) * 0.85);
		    	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		    	layoutParams.width = buttonWidth;
				layoutParams.height = buttonHeight;
				layoutParams.leftMargin = 0;
				layoutParams.topMargin = buttonTop;
				btnDismiss.setLayoutParams(layoutParams);
				RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutParams2.width = buttonWidth;
				layoutParams2.height = buttonHeight;
				layoutParams2.leftMargin = buttonWidth;
				layoutParams2.topMargin = buttonTop;
				btnAnswer.setLayoutParams(layoutParams2);
            
    			if (this.pictureUri != null){
    				imgPhoto.setVisibility(View.VISIBLE);
    				imgPhoto.setImageBitmap(decodeScaledBitmap(pictureUri));
    				imgPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
    	
    			} 
    	
    	
    			TextView txtName = (TextView)this.findViewById(R.id.txtname_incoming);
    			TextView txtNumber = (TextView)this.findViewById(R.id.txtNumber_incoming);
    			txtName.setText(callerName);
    			txtNumber.setText(callerNumber);
    			txtName.setTextSize(30);
		    	txtNumber.setTextSize(25);
    			btnDismiss = (Button)findViewById(R.id.btnDismiss);
    			btnAnswer = (Button)findViewById(R.id.btnAnswer);
    			btnDismiss.setOnClickListener(new ReminderDismissListener(this));
    			btnAnswer.setOnClickListener(new ReminderAnswerListener(this));
            } else{

				/*Fake Call Initialize*/
				setContentView(R.layout.fake_call_main);
				
				screenLocker = (ScreenLocker)findViewById(R.id.ScreenLocker);
				screenLocker.attach(this, this);
				
				updateScreenSize();

				// State 1 skips the photo and the timer, so only the name and number are placed.
				layoutCallViews(screenWidth, screenHeight, 1);
	            
            }
    		
    		
    		/*get current volume for restore later*/
            this.audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
            // onPause writes both volumes back.
            savedMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            savedRingVolume =  audioManager.getStreamVolume(AudioManager.STREAM_RING);
         
            System.out.println("currentVolume " + savedRingVolume);
		    this.audioManager.setMode(AudioManager.MODE_NORMAL);

            int rigMode = this.audioManager.getRingerMode();
            switch (rigMode){
            case AudioManager.RINGER_MODE_SILENT:        //when silent mode, no action required
                Log.i("MyApp", "==Silent mode");
                ringMode = 0;
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                Log.i("MyApp", "==Vibrate mode");
                vibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);  
                // The five off/on pairs of 1 s and 1.5 s last 12.5 s in all.
                long[] pattern = {1000,1500, 1000, 1500, 1000,1500, 1000, 1500, 1000, 1500};   // OFF/ON/OFF/ON/OFF/ON/OFF/ON 
                vibrator.vibrate(pattern,-1);    //-1 : no repeat, 0: repeat from start
                ringMode = 1;
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                Log.i("MyApp", "==Normal mode");
          		Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
          		ringtone = RingtoneManager.getRingtone(getApplicationContext(), ringUri);
          		ringtone.play();
                ringMode = 2;
                break;
            } 
    }
    
    @Override
	protected void onDestroy ()  
    {     
    	super.onDestroy();     
    	System.out.println("fakeCall activity onDestroy\n");
    } 
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
    	System.out.println(keyCode);
    	// On Back, sound and vibration are stopped, the home screen is shown and the
    	// activity finishes. The catch block still leaves the app even if stopping fails.
    	if (keyCode == KeyEvent.KEYCODE_BACK){
    		System.out.println("this is onKeyBack");
    		try{
        		if(ringtone!=null)
        			ringtone.stop(); 
        		if (this.voicePlayer!= null) this.voicePlayer.stop();
        		if(vibrator!= null)vibrator.cancel();   
        		goHome();
        		this.finish();
        		
    		}catch(Exception x){
    			goHome();
    			this.finish();
    			x.printStackTrace();
    		}
    		
    	} else if (keyCode == KeyEvent.KEYCODE_HOME){
    		System.out.println("this is onKeyHOME");
    	}
    	return super.onKeyDown(keyCode, event);
    }
   

	
    
    /**
     * Runs on every pause and puts back the ring and music volumes read in onCreate.
     */
    @Override
	protected void onPause ()  
    {     
    	super.onPause();
    	
        this.audioManager.setStreamVolume(AudioManager.STREAM_RING, this.savedRingVolume,0);
        System.out.println(this.savedRingVolume);
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedMusicVolume,0);
        
        
        System.out.println("fakeCall activity onPause\n");
    } 
    

    @Override
	protected void onRestart ()  
    {     
    	super.onRestart();     
    	System.out.println("fakeCall activity onRestart\n");
    } 
    
    /**
     * Raises music to index 8 each time the activity returns; onPause undoes this with the value
     * saved in onCreate.
     */
    @Override
	protected void onResume ()  
    {     
    	super.onResume();
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
    	System.out.println("fakeCall activity onResume\n");
    } 
    
    @Override
	protected void onStart ()  
    {     
    	super.onStart();     
    	System.out.println("fakeCall activity onStart\n");
    } 
    
    @Override
	protected void onStop ()  
    {     
    	
    	// Leaving the foreground always ends the call. The activity stops all sound, restores the
    	// audio mode, releases the wake lock and finishes itself. If any step throws, it still goes
    	// home and finishes.
    	super.onStop();     
    	try{
    		// Cancelling tickTask first stops further ticks once the activity is finishing.
    		if(handler!=null)handler.removeCallbacks(tickTask);
    		
        	if(ringtone!=null)
    			ringtone.stop(); 
    		if (this.voicePlayer!= null) {
    			this.voicePlayer.stop();
    			// release() frees the native player after stop; the field still refers to the
    			// released object.
    			this.voicePlayer.release();
    		}
    		if(vibrator!= null)vibrator.cancel();  
    		// The answered call set the in-call mode and Bluetooth SCO; they are put back here.
    		audioManager.setMode(AudioManager.MODE_NORMAL);
    		audioManager.setBluetoothScoOn(false);
    		wakeLock.release();
    		this.finish();
    	} catch (Exception x){
    		goHome();
    		goHome();
			this.finish();
			x.printStackTrace();
		}

		
    	System.out.println("fakeCall activity onStop\n");
    }

}
