/*
 * Time source for event stamps; TaskRunner reads now() once for each event it queues.
 */
package app.timer;

interface Clock {
    long now();
}
