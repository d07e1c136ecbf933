/*
 * Handler callback that drives a repeating tick: each matching message runs the owner's tick with
 * the shared busy flag set around it, then schedules the next tick itself.
 */
package app.timer;

import android.os.Handler;
import android.os.Message;

final class TickHandler implements Handler.Callback {
    private RepeatingTimer owner;

    TickHandler(RepeatingTimer timer) {
        owner = timer;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Other messages are ignored, but true is still returned, so they count as handled.
        if (msg.what == 1 && RepeatingTimer.TOKEN.equals(msg.obj)) {
            TickState.get().setBusy(true);
            owner.tick();
            TickState.get().setBusy(false);

            // delay is in seconds; for example, a delay of 3 reposts after 3000 ms, and zero or
            // stopping ends the chain.
            if (owner.delay > 0 && !owner.stopped) {
                owner.handler.sendMessageDelayed(owner.handler.obtainMessage(1, RepeatingTimer.TOKEN), owner.delay * 1000);
            }
        }
        return true;
    }
}
