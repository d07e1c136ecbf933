/*
 * Runnable that the incoming call screen posts on its handler. Each run advances the call's
 * elapsedSeconds and elapsedMinutes, writes them to timerView as MM:SS, and reposts itself one
 * second later. On one tick in the first minute it also calls callHelper.startListening; which
 * tick depends on AppState.hasSelection, AppState.selectedDuration and the yes string resource. It
 * shares these counters with HangUpListener, which removes the task from the handler and reads
 * elapsedSeconds.
 */
package galreno.icallme;

/**
 * Per-second tick of the incoming call screen. It updates the MM:SS timer and starts speech
 * recognition at one fixed second.
 */
final class IncomeCallTimerTask implements Runnable {
    /**
     * The screen whose counters, timerView, handler and callHelper this task reads and changes.
     */
    private IncomeCall call;
    
    IncomeCallTimerTask(IncomeCall call) {
        this.call = call;
    }
    
    public final void run() {
        this.call.elapsedSeconds++;
        
        // Seconds roll over at 60 into elapsedMinutes. For example, 1
        // minute 5 seconds shows "01:05".
        if (this.call.elapsedSeconds > 59) {
            this.call.elapsedMinutes++;
            this.call.elapsedSeconds = 0;
        }
        
        // setup the timer text
        String timeText = "";
        // Both parts are zero-padded to two digits, while minutes of 100 or more print in full,
        // for example 100:05.
        if (this.call.elapsedMinutes < 10)
            timeText += "0";
        timeText += this.call.elapsedMinutes + ":";
        if (this.call.elapsedSeconds < 10)
            timeText += "0";
        timeText += this.call.elapsedSeconds;
        this.call.timerView.setText(timeText);
        
        // Reposting each tick keeps the timer running until its callbacks are removed from the
        // handler.
        this.call.handler.postDelayed(this, 1000);
        
        // With no selection, recognition starts at 0:32 when the yes string is "Yes" and at
        // 0:31 otherwise.
        if (AppState.hasSelection == 0) {
            if (this.call.getResources().getString(R.string.yes).equals("Yes")) {
                if ((this.call.elapsedSeconds == 32) && (this.call.elapsedMinutes == 0)) {
                    // Failures are printed and swallowed; the next tick is already scheduled.
                    try {
                        this.call.callHelper.startListening();
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
            }
            else {
                if ((this.call.elapsedSeconds == 31) && (this.call.elapsedMinutes == 0)) {
                    try {
                        this.call.callHelper.startListening();
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
            }
        }
        else {
        	// With a selection the yes string does not change the tick: both branches wait for
        	// selectedDuration + 27 in the first minute.
        	if (this.call.getResources().getString(R.string.yes).equals("Yes")) {
                // Only reachable in the first minute, so selectedDuration must be 32 or less. For
                // example, 3 fires at 0:30.
                if ((this.call.elapsedSeconds == AppState.selectedDuration + 27) && (this.call.elapsedMinutes == 0)) {
                    try {
                        this.call.callHelper.startListening();
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
            }
            else {
                if ((this.call.elapsedSeconds == AppState.selectedDuration + 27) && (this.call.elapsedMinutes == 0)) {
                    try {
                        this.call.callHelper.startListening();
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
            }
        	
        }
    }
}
