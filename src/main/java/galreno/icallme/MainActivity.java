/*
 * Sets up the app's start screen and keeps a background service in line with shared state.
 * onCreate configures the ActivityTracker and RepeatingTimer singletons, copies two string
 * resources into static AppState fields, inflates the layout and gives five image buttons their
 * listeners. onStart and onStop report this activity to ActivityTracker in matching pairs. Every
 * onResume resets AppState.callDelay, clears the first-run preference flag, scans the running
 * services for OnPowerOn and then starts or stops it.
 */
package galreno.icallme;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;

import java.util.List;

import app.timer.ActivityTracker;
import app.timer.RepeatingTimer;

/**
 * Entry screen. It wires the main buttons and starts or stops the OnPowerOn service to match
 * AppState.instantCallState each time it resumes.
 */
public class MainActivity extends Activity{

	private int state;

    /**
     * The empty bundle gives the intent an extras bundle; OnPowerOn.onStartCommand reads those
     * extras and looks up a key that this bundle does not hold.
     */
    private void startPowerService(){       
            Intent i=new Intent(MainActivity.this,OnPowerOn.class);
            Bundle bundle=new Bundle();
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtras(bundle);
            startService(i);
    }
	
	  @Override
      protected void onCreate(Bundle savedInstanceState) {
    	  super.onCreate(savedInstanceState);
          
    	  // ActivityTracker receives this activity as its context before the tracker is fetched
    	  // and configured on the next lines.
    	  ActivityTracker.getInstance().setContext(this);
    	  
    	  CallEventTracker.tracker = ActivityTracker.getTracker();
    	  CallEventTracker.tracker.setRate(100.0);
          RepeatingTimer.getInstance().setPeriod(3);
          
          
          
          // The AppState fields are static and shared, so each onCreate overwrites them with the
          // current resource strings.
          AppState.ringtoneName = getResources().getString(R.string.toneName);
          AppState.contactName  = getResources().getString(R.string.expert);  
    	  
	  state = 0;   
      // The layout must be set before the findViewById calls below, which would otherwise return
      // null and fail on the listener calls.
      setContentView(R.layout.main);//here we first set the GUI
      
      {
    	  // Each button is set up in its own block.
    	  ImageButton label  = (ImageButton)findViewById(R.id.imageButton0);
    	  label.setOnClickListener(new MainActivityNoOpListener(this));
      }
      
      { 
          // Each action button takes a click listener and a touch listener, and the touch
          // listeners also receive the button itself.
          ImageButton createButton     =(ImageButton)findViewById(R.id.imageButton3);
          
          createButton.setOnClickListener(new MainOpenReminderListener(this));
          createButton.setOnTouchListener(new MainReminderTouchListener(this, createButton));
          
      }
      
      {
          ImageButton fakeTextButton     =(ImageButton)findViewById(R.id.imageButton5);
          
          fakeTextButton.setOnClickListener(new MainFakeTextClickListener(this));
          fakeTextButton.setOnTouchListener(new MainFakeTextTouchListener(this, fakeTextButton));
          
      }
      
      {
          ImageButton fakeCallButton     =(ImageButton)findViewById(R.id.imageButton4);
         
          fakeCallButton.setOnClickListener(new MainFakeCallClickListener(this));
          fakeCallButton.setOnTouchListener(new MainFakeCallTouchListener(this, fakeCallButton));
          
      }
      
      {
          ImageButton instantButton = (ImageButton)findViewById(R.id.imageButton6);      
          
          instantButton.setOnClickListener(new MainInstantCallClickListener(this));
          instantButton.setOnTouchListener(new MainInstantCallTouchListener(this, instantButton));
          
      }
      
	  }
	  
	  @Override
		protected void onDestroy() {
			 super.onDestroy();
			 
    		System.out.println("main activity onDestroy\n");
		}
	  
	  @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event){
		  boolean consumed = false;
		  // Back finishes this screen and reports the key as handled, so the default back handling
		  // does not also run; other keys go to the superclass.
		  if(keyCode == KeyEvent.KEYCODE_BACK) {
			    consumed = true;
			    finish();
			}
       
		 if(consumed == false)
			 consumed = super.onKeyDown(keyCode, event);
		 
		 return consumed;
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
			  
			  // callDelay is reset to 1 on every resume, whatever another screen left in it.
			  AppState.callDelay = 1;
			  
			  System.out.println("main activity onResume\n");  
			  
			  SharedPreferences settings = this.getPreferences(Context.MODE_PRIVATE);
			  
			  // A missing isFirst entry reads as "1". The first resume writes "0", and commit
			  // saves it synchronously, so later resumes skip the write.
			  String str = settings.getString("isFirst", "1");
			      
				if(str.equals("1"))
				{
					SharedPreferences.Editor editor = settings.edit();
			        editor.putString("isFirst", "0");
			        editor.commit();			     
				}
			     
			    // The value read here is not kept; the service decision below depends only on
			    // AppState.instantCallState.
			    settings.getString("isInstantCall", "-1");
			      
			  
			  			  
			    ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
			    int serviceRunning=0;   
			    // Only the first 30 running services are checked. If OnPowerOn is not among them,
			    // serviceRunning stays 0.
			    List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(30);  
			     for (int i = 0; i < serviceList.size(); i++) {  
			      // The match is on the literal class name, so moving or renaming OnPowerOn
			      // requires changing this string.
			      if (serviceList.get(i).service.getClassName().equals("galreno.icallme.OnPowerOn")) {   
			       serviceRunning=1;   
			      }   
			     }   
			    		    
			   
			    // instantCallState 1 with the service stopped starts it. instantCallState 0 with the
			    // service running stops it. -1 always starts it. Any other combination leaves the
			    // service as it is.
			    if(serviceRunning == 0 && AppState.instantCallState == 1)
			    {
			    	startPowerService();
					
					System.out.println("isInstantCall = 1");
			    }
			    else if(serviceRunning == 1 && AppState.instantCallState == 0)
			    {
			    	Intent i=new Intent(MainActivity.this,OnPowerOn.class);
					stopService(i);    		
					
					System.out.println("isInstantCall = 0");
			    }
			    else if(AppState.instantCallState == -1)
			    {
			    	// Starting an already running OnPowerOn only runs its start callback again,
			    	// and that callback keeps the existing receiver.
			    	startPowerService();
					
					System.out.println("isInstantCall = -1");
			    }	  
		}
	  
	  
	  @Override
		protected void onStart() {
			super.onStart();
			
			// Every activityStart here is paired with activityStop in onStop, so the tracker sees
			// each start and stop of this screen.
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
