/*
 * Singleton holding a volatile busy flag, so a write made on one thread is seen by reads on other
 * threads.
 */
package app.timer;

/**
 * Tells whether a tick is being handled.
 */
final class TickState {
    private static final TickState instance = new TickState();
    private volatile boolean busy;

    static TickState get() {
        return instance;
    }

    void setBusy(boolean busy) {
        this.busy = busy;
    }
}
