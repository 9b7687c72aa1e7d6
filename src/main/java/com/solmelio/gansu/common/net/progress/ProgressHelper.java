package com.solmelio.gansu.common.net.progress;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ProgressHelper {
    public interface ProgressHandler {
        interface ProgressCallback {
            void onProgress(long bytesRead, long contentLength, boolean done);
        }
    }

    /**
     * Copies in to out, telling the callback (may be null) after each read, and once more with done at the end.
     */
    public static void copy(InputStream in, OutputStream out, long contentLength,
                            ProgressHandler.ProgressCallback callback) throws IOException {
        byte[] buffer = new byte[8192];
        long read = 0;
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
            read += n;
            if (callback != null) {
                callback.onProgress(read, contentLength, false);
            }
        }
        if (callback != null) {
            callback.onProgress(read, contentLength, true);
        }
    }
}
