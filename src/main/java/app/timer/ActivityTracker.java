package app.timer;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import a.a.a.a.a.af;

/**
 * Entry point of the usage analytics: holds the tracker and counts the activities that are shown.
 */
public final class ActivityTracker {
    private static ActivityTracker instance;
    private static af tracker;
    private int startedActivities;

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
        startedActivities++;
        Log.i("ActivityTracker", "start " + activity.getClass().getSimpleName() + ", shown: " + startedActivities);
    }

    /**
     * Sends what is queued once the last shown activity stops.
     */
    public void activityStop(Activity activity) {
        startedActivities--;
        if (startedActivities <= 0) {
            startedActivities = 0;
            TaskRunner.get().dispatch();
        }
    }
}
