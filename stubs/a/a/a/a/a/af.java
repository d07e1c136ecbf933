package a.a.a.a.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ipc.TrackedEvent;
import app.timer.TaskRunner;

/**
 * Stand-in for the analytics library's tracker and for its server, which can't be had here.
 * c() queues an event in TaskRunner; what the runner sends arrives in receive(), which logs each
 * event and keeps it in received, where a test can read it.
 */
public class af {
    public static final List<TrackedEvent> received = Collections.synchronizedList(new ArrayList<TrackedEvent>());

    private final TaskRunner runner;
    private double rate;

    public af(TaskRunner runner) {
        this.runner = runner;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void c(String category, String action, String label, long value) {
        runner.queue(category, action, label, value);
    }

    public static void receive(List<TrackedEvent> events) {
        for (TrackedEvent event : events) {
            Log.i("af", event.category + " / " + event.action + " / " + event.label + " / " + event.value);
            received.add(event);
        }
    }
}
