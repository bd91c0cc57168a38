/*
 * Wraps an OkHttp response body so download progress can be reported while it is read. source()
 * wraps the body's stream once in a counting source. Reads add to a running byte count, and a
 * rising percentage is posted to a handler.
 */
package app.progress;

import app.net.MainThread;
import app.net.ProgressCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody body;
    /**
     * Volatile because it is read inside the posted runnable.
     */
    private volatile ProgressCallback progressListener;
    /**
     * Cached so repeated source() calls share one stream and one byte counter; a new wrapper would
     * restart the count.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody body, ProgressCallback progressListener) {
        this.body = body;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(body.source()));
        }
        return bufferedSource;
    }

    /**
     * Returns the counting wrapper; its -1 end-of-stream result adds nothing to bytesRead.
     */
    private Source source(Source source) {
        return new ForwardingSource(source) {

            //当前读取字节数
            long bytesRead = 0L;

            int lastPercent;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesReadOffset = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                bytesRead += bytesReadOffset == -1 ? 0 : bytesReadOffset;

                // Length is read again on every call, and a zero length returns before the
                // division below.
                long fullLength = body.contentLength();

                if (0 == fullLength) return bytesReadOffset;
                //计算完成百分比
                int percent = (int) (100 * bytesRead / fullLength);
                //避免重复调用
                if (percent <= lastPercent) return bytesReadOffset;
                lastPercent = percent;
                //回调进度监听
                postProgress(percent, bytesRead, fullLength);
                return bytesReadOffset;
            }
        };
    }

    /**
     * Returns at once without a listener; otherwise it posts the values to run later on the
     * handler.
     */
    private void postProgress(final int percent, final long bytesRead, final long totalBytes) {
        if (progressListener == null) return;
        //确保在主线程调用
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                progressListener.onProgress(percent, bytesRead, totalBytes);
            }
        });
    }

}
