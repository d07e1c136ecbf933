/*
 * The three link states; TaskRunner holds one, and its flush switches on it.
 */
package app.timer;

/**
 * How the runner reaches the receiving end.
 */
enum IpcState {
    CONNECTED_LOCAL, CONNECTED_SERVICE, DISCONNECTED
}
