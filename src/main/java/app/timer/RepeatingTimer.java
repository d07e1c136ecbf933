/*
 * Main-thread singleton that keeps one delayed message pending and, on each tick, asks the
 * TaskRunner to flush its queue. setPeriod cancels any pending message before it posts a new one,
 * so at most one tick is waiting.
 */
package app.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * Sends the queued events every delay seconds on the main thread; TickHandler re-arms it.
 */
public final class RepeatingTimer {
    /**
     * Shared message object that lets removeMessages match only this timer's messages.
     */
    static final Object TOKEN = new Object();
    private static RepeatingTimer instance;

    /**
     * Bound to the main looper, so ticks arrive on the UI thread whatever thread calls setPeriod.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), new TickHandler(this));
    int delay;
    boolean stopped;

    public static synchronized RepeatingTimer getInstance() {
        if (instance == null) {
            instance = new RepeatingTimer();
        }
        return instance;
    }

    /**
     * Replaces a pending tick; a period of 0 or less stops the ticks.
     */
    public void setPeriod(int seconds) {
        delay = seconds;
        handler.removeMessages(1, TOKEN);
        if (seconds > 0) {
            // Seconds become milliseconds in long arithmetic; for example, 30 gives 30000.
            handler.sendMessageDelayed(handler.obtainMessage(1, TOKEN), seconds * 1000L);
        }
    }

    void tick() {
        // dispatch moves the flush onto the runner's own thread, so the main thread never does the
        // sending.
        TaskRunner.get().dispatch();
    }
}
