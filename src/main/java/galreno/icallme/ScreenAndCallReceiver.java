package galreno.icallme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

/**
 * Turns a quick screen on/off toggle into a fake incoming call. It is ignored while inCall marks
 * an active call.
 */
final class ScreenAndCallReceiver extends BroadcastReceiver {
	private OnPowerOn owner;
	
	ScreenAndCallReceiver(OnPowerOn owner) {
		this.owner = owner;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		TelephonyManager tmgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if(intent.getAction().equals("android.intent.action.SCREEN_ON") && owner.inCall == 0) { 
			//this instream consider the screen on event
			System.out.println("ACTION_SCREEN_ON");
			if(owner.status == 0){
				owner.startTime = System.currentTimeMillis();
				owner.status = 1;//on
			}
		} 
		else if (intent.getAction().equals("android.intent.action.SCREEN_OFF") && owner.inCall==0) {
			//this instream consider the screen off event
			System.out.println("ACTION_SCREEN_OFF");
			if(owner.status == 1){//on
				//get the screenOffTime
				owner.endTime = System.currentTimeMillis();
				//compute the trigger time
				System.out.println("screenOffTime"+owner.endTime);
				System.out.println("screenOnTime"+owner.startTime);
				System.out.println(((double)(owner.endTime-owner.startTime)/1000.0));
				// Example: screen on at 0 ms and off at 1200 ms gives 1.2 s, so the call screen
				// opens.
				if(((double)(owner.endTime-owner.startTime)/1000.0)<=1.4){
					System.out.println("make a  call 1"+context.toString());			
					Intent callIntent = new Intent(context, IncomeCall.class);
					// Required because a receiver context is not an Activity.
					callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(callIntent);
					CallEventTracker.logCallEvent(1, AppState.callType, 0);
				}
				owner.status = 0;// off
			}
		}
		else{
			// Any other broadcast refreshes inCall: off-hook blocks the trigger, idle re-enables
			// it, ringing leaves it unchanged.
			switch (tmgr.getCallState()) {
			case TelephonyManager.CALL_STATE_OFFHOOK:
				owner.inCall=1;
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				owner.inCall=0;
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				break;
			}
		}
	}
}
