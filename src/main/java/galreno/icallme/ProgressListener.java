/*
 * Host-activity callback; each finished ImageDownloadTask reports 10.
 */
package galreno.icallme;

public interface ProgressListener {
    public void updateProgress( int progress );
}
