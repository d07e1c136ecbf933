/*
 * Runs as a started service that registers one ScreenAndCallReceiver for screen-off, screen-on and
 * phone-state broadcasts on its first start, and unregisters it in onDestroy. MainActivity starts
 * and stops it from onResume.
 */
package galreno.icallme;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

// Registers a receiver for the screen on/off and phone state broadcasts.

public class OnPowerOn extends Service{
	    public int status = 0;
	    double startTime= -1;
	    double endTime = -1;
	    int inCall = 0;
	    
		
	    private BroadcastReceiver screenReceiver;
	    
	    @Override
		public IBinder onBind(Intent intent) {
			// Returning null means clients cannot bind, so the service lives only through start
			// and stop calls.
			return null;
		}

		@Override
		public void onCreate() {
			super.onCreate();
		}

		  @Override
		  public void onDestroy() {            
			  System.out.println("service stop");
			  unregisterReceiver(screenReceiver);                
		         super.onDestroy();
		  }
		 
		
		   
		    @Override
		    public void onStart(Intent intent, int startId) 
		    	{
		    	// inCall is cleared on every start, including repeat starts that skip
		    	// registration.
		    	inCall = 0;     
		        // A start while running keeps the receiver already registered.
		        if (screenReceiver != null) return;
		        screenReceiver = new ScreenAndCallReceiver(this);
		      
		        // All three registrations share one try block. An exception therefore skips the
		        // remaining registrations while screenReceiver stays set, and later starts will
		        // not retry them.
		        try   
		        {
		        // 要接收Intent
		           registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
		           registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));  
		           
		           registerReceiver(screenReceiver, new IntentFilter("android.intent.action.PHONE_STATE"));
		          
		        }   
		        catch (Exception e)   
		        {   
		        	System.out.println("what the ...........");  
		        	e.printStackTrace();
		        }
		        
		    }
		    
		    @Override  
		    public int onStartCommand(Intent intent, int flags, int startId) {  
		        try {  
		            // The intent can be null when the system restarts the service, and the
		            // looked-up value is discarded. In either case the exception is printed and
		            // startup continues.
		            Bundle bundle = intent.getExtras();  
		            bundle.getSerializable("littleflyer");      //获取Intent中的所需要的bundle数据  
		        } catch (Exception e) {  
		            e.printStackTrace();  
		        }  
		        // The superclass implementation calls onStart, which is where the receiver gets
		        // registered.
		        return super.onStartCommand(intent, flags, startId);  
		    }          
}
