/*
 * Clock whose now() returns system time in epoch milliseconds; the runner is ignored.
 */
package app.timer;

final class WallClock implements Clock {
    WallClock(TaskRunner runner) {
    }

    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
