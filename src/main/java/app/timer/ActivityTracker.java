/*
 * Process-wide singleton that lazily creates the af tracker, passing it the TaskRunner singleton,
 * and logs activity start and stop by the class's simple name. setContext must run before
 * getTracker returns anything but null, and nothing here ever replaces the tracker once it is
 * made.
 */
package app.timer;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import a.a.a.a.a.af;

/**
 * Entry point of the usage analytics: holds the tracker and logs the activities that start and stop.
 */
public final class ActivityTracker {
    private static ActivityTracker instance;
    private static af tracker;

    /**
     * Synchronized on the class, so concurrent first calls still create a single instance.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    /**
     * Creates the tracker on first use; its events go to the TaskRunner queue.
     */
    public void setContext(Context context) {
        // Later calls keep the first tracker, so calling this from every activity is harmless.
        if (tracker == null) {
            tracker = new af(TaskRunner.get());
        }
    }

    /**
     * Null until setContext has run.
     */
    public static af getTracker() {
        return tracker;
    }

    public void activityStart(Activity activity) {
        // Only logs; nothing is queued for the tracker here.
        Log.i("ActivityTracker", "start " + activity.getClass().getSimpleName());
    }

    public void activityStop(Activity activity) {
        Log.i("ActivityTracker", "stop " + activity.getClass().getSimpleName());
    }
}
