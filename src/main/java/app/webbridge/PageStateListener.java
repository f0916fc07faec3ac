/*
 * Callbacks for page scroll start, completion and integer progress updates.
 */
package app.webbridge;

public interface PageStateListener {
    void onScrollStart();
    void onFinish();
    void onProgress(int progress);
}
