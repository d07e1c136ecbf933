/*
 * Binder contract for the analytics receiver: a no-argument ping, and reportEvents, which passes a
 * map, a time, a tag and an event list in one call.
 */
package app.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * Binder interface; any call can throw RemoteException if the remote process dies.
 */
public interface AnalyticsService extends IInterface {
    void ping() throws RemoteException;

    void reportEvents(Map prefs, long time, String tag, List eventList) throws RemoteException;
}
