/*
 * Holds the callback that reports bytes read so far, total length (-1 if unknown) and whether a
 * transfer is done.
 */
package com.solmelio.gansu.common.net.progress;

public final class ProgressHelper {
    public interface ProgressHandler {
        interface ProgressCallback {
            void onProgress(long bytesRead, long contentLength, boolean done);
        }
    }
}
