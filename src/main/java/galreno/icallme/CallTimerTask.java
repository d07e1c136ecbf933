package galreno.icallme;

final class CallTimerTask implements Runnable {
	private FakeCallReminder reminder;
	
	CallTimerTask(FakeCallReminder reminder)
	{
		this.reminder = reminder;
	}
	
    /**
     * Reposts itself every 1000 ms until the handler callback is removed. For example,
     * secondsElapsed 3 and tickCount 7 display as "03:07".
     */
    public final void run() {
    	reminder.tickCount++;
        // When tickCount reaches 60 it wraps to 0 and carries into secondsElapsed.
        if(reminder.tickCount>59)
        {
        	reminder.secondsElapsed++;
        	reminder.tickCount = 0;
        }
               
        String numberText = "";
        if(reminder.secondsElapsed<10)
	        numberText += "0";
        numberText += reminder.secondsElapsed + ":";
        if(reminder.tickCount<10)
            numberText += "0";
        numberText += reminder.tickCount;
        
        reminder.hintView.setText(numberText);

           reminder.handler.postDelayed(this, 1000);
    }
};
