/*
 * Lets PageFetchTask tell its host activity that loading failed.
 */
package galreno.icallme;

public interface LoadErrorListener {
    public void onLoadFailed();
}
