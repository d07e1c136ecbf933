/*
 * Answer-button handler for FakeCallReminder: it silences vibration when ringMode is 1 or the
 * ringtone when it is 2, then shows the incoming-call screen.
 */
package galreno.icallme;

import android.view.View;

final class ReminderAnswerListener implements android.view.View.OnClickListener {
	private FakeCallReminder reminder;
	
	ReminderAnswerListener(FakeCallReminder reminder)
	{
		this.reminder = reminder;
	}
	
    @Override
    public final void onClick(View v) {
       
        if(reminder.ringMode == 1)
            reminder.vibrator.cancel();
     	   
        if(reminder.ringMode == 2)
        	reminder.ringtone.stop();
        
        reminder.showIncomingScreen();
    }
}
