/*
 * A single-method callback, so it can be given as a lambda.
 */
package app.net;

/** Progress of an upload or download, reported on the main thread. */
public interface ProgressCallback {
    void onProgress(int percent, long doneBytes, long totalBytes);
}
