/*
 * Runnable that drives the reminder call screen's MM:SS timer. It advances the reminder's
 * elapsedSeconds and elapsedMinutes, writes them to timerView, and reposts itself on the
 * reminder's handler. It stops only when it is removed from that handler.
 */
package galreno.icallme;

final class ReminderCallTimerTask implements Runnable {
	private FakeCallReminder reminder;
	
	ReminderCallTimerTask(FakeCallReminder reminder)
	{
		this.reminder = reminder;
	}
	
    /**
     * Reposts itself every 1000 ms until the handler callback is removed. For example,
     * elapsedMinutes 3 and elapsedSeconds 7 display as "03:07".
     */
    public final void run() {
    	reminder.elapsedSeconds++;
        // When elapsedSeconds reaches 60 it wraps to 0 and carries into elapsedMinutes.
        if(reminder.elapsedSeconds>59)
        {
        	reminder.elapsedMinutes++;
        	reminder.elapsedSeconds = 0;
        }
               
        String numberText = "";
        // Minutes of 100 or more print in full, for example 100:05.
        if(reminder.elapsedMinutes<10)
	        numberText += "0";
        numberText += reminder.elapsedMinutes + ":";
        if(reminder.elapsedSeconds<10)
            numberText += "0";
        numberText += reminder.elapsedSeconds;
        
        reminder.timerView.setText(numberText);

           reminder.handler.postDelayed(this, 1000);
    }
};
