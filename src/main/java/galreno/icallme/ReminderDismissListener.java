/*
 * Dismiss handler that stops the alert chosen by ringMode (1 vibration, 2 ringtone; other values
 * stop nothing) and then finishes the reminder activity.
 */
package galreno.icallme;

import android.view.View;

final class ReminderDismissListener implements android.view.View.OnClickListener {
	private FakeCallReminder reminder;
	
	ReminderDismissListener(FakeCallReminder reminder)
	{
		this.reminder = reminder;
	}

	
	
    @Override
    public final void onClick(View v) {
       
        
        if(reminder.ringMode == 1)
     	   reminder.vibrator.cancel();
     	   
        if(reminder.ringMode == 2)
        	reminder.ringtone.stop();
        
        reminder.finish();
    }
}
