// Stand-in for SVGAPlayer's parser (com.opensource.svgaplayer.SVGAParser), not served: it reads the
// stream on a worker thread and reports completion (or the read error) on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> files);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromInputStream(InputStream input, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        new Thread(() -> {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = input.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                // The bytes are kept unparsed here, whereas SVGAPlayer decodes them into frames
                // and images, so a malformed file still reaches onComplete.
                SVGAVideoEntity entity = new SVGAVideoEntity(bytes.toByteArray(), cacheKey);
                if (callback != null) main.post(() -> callback.onComplete(entity));
            } catch (IOException e) {
                if (callback != null) main.post(callback::onError);
            } finally {
                if (closeInputStream) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }).start();
    }
}
