/*
 * Runnable that, when run, calls flush on the TaskRunner it was built with.
 */
package app.timer;

final class FlushTask implements Runnable {
    private TaskRunner owner;

    FlushTask(TaskRunner runner) {
        owner = runner;
    }

    @Override
    public final void run() {
        owner.flush();
    }
}
