/*
 * Collects tracked events under the runner's lock and sends them in batches from a dedicated
 * HandlerThread. queue may be called from any thread. dispatch moves the flush onto the runner
 * thread, where flush takes a copy of the queue and clears it, then, depending on the state,
 * either passes the batch on or puts it back at the front. The clock, the queue and the state are
 * shared by these steps.
 */
package app.timer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import a.a.a.a.a.af;
import app.ipc.TrackedEvent;

/**
 * Queues the events, stamped with the time, and sends them from its own thread.
 */
public final class TaskRunner {
    private static TaskRunner instance;
    /**
     * WallClock receives this runner; an event's stamp is taken when it is queued, not when it is
     * sent.
     */
    private final Clock clock = new WallClock(this);
    private final List<TrackedEvent> queue = new ArrayList<TrackedEvent>();
    private final Handler handler;
    private IpcState state = IpcState.CONNECTED_LOCAL;

    /**
     * Starts the worker thread; nothing in this class ever quits it.
     */
    private TaskRunner() {
        HandlerThread thread = new HandlerThread("TaskRunner");
        thread.start();
        // getLooper blocks until the new thread has prepared its looper, so the handler is bound
        // before the constructor returns.
        handler = new Handler(thread.getLooper());
    }

    public static synchronized TaskRunner get() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }

    public synchronized void queue(String category, String action, String label, long value) {
        queue.add(new TrackedEvent(clock.now(), category, action, label, value));
    }

    /**
     * Runs flush on the runner's thread.
     */
    void dispatch() {
        // Already on the runner thread: flush runs inline instead of being posted again.
        if (Looper.myLooper() == handler.getLooper()) {
            flush();
        } else {
            handler.post(new FlushTask(this));
        }
    }

    void flush() {
        List<TrackedEvent> events;
        // The copy and the clear happen under the lock, so events queued while sending land in the
        // emptied list and are not lost.
        synchronized (this) {
            if (queue.isEmpty()) {
                // With an empty queue, nothing is sent and the state is not read.
                return;
            }
            events = new ArrayList<TrackedEvent>(queue);
            queue.clear();
        }
        // StateSwitchMap turns the state's ordinal into the case number used below.
        switch (StateSwitchMap.$SwitchMap$app$timer$IpcState[state.ordinal()]) {
        case 1:
            // Connected locally: the events go straight to the receiving end.
            af.receive(events);
            break;
        default:
            // No service is bound, or the link is down: keep them for the next flush.
            synchronized (this) {
                // Inserting at index 0 keeps the returned batch ahead of newer events. For
                // example, if batch A,B comes back while C was queued, the queue becomes A,B,C.
                queue.addAll(0, events);
            }
            break;
        }
    }
}
