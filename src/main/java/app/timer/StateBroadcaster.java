package app.timer;

/**
 * Tells whether a tick is being handled.
 */
final class StateBroadcaster {
    private static final StateBroadcaster instance = new StateBroadcaster();
    private volatile boolean busy;

    static StateBroadcaster get() {
        return instance;
    }

    void setBusy(boolean busy) {
        this.busy = busy;
    }
}
