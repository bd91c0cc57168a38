/*
 * Closes streams without throwing IOException, for finally blocks that must not hide an earlier
 * error.
 */
package com.live.fox.utils;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {

    private StreamUtils() {
    }

    /** Closes each non-null stream, ignoring the errors of closing. */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                // Only IOException is swallowed; a runtime exception from one close stops the loop
                // and leaves the later streams open.
                closeable.close();
            } catch (IOException ignored) {
                // nothing more can be done with a stream that fails to close
            }
        }
    }
}
