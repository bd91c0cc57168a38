/*
 * Wraps an OkHttp request body so upload progress can be reported. Each write is sent through a
 * counting sink that works out the percentage sent. It posts that percentage to a handler only
 * when it changes. Content type and length come from the wrapped body.
 */
package app.progress;

import app.net.MainThread;
import app.net.ProgressCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    //实际的待包装请求体
    private final RequestBody body;
    private final ProgressCallback progressListener;

    public ProgressRequestBody(RequestBody body, ProgressCallback progressListener) {
        this.body = body;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each write wraps the sink it is given: a body written again (a retry, or a logging
        // interceptor's buffer first) goes to the new sink, not to the first one.
        //包装完成的BufferedSink
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        body.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    /**
     * The counters live in this anonymous sink, so each writeTo call builds a new sink and starts
     * again from zero.
     */
    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {

            //当前写入字节数
            long bytesWritten = 0L;
            //总字节长度，避免多次调用contentLength()方法
            long totalBytes = 0L;

            int lastPercent;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Total length is fetched on the first write and cached; it is fetched again only
                // while it stays zero.
                if (totalBytes == 0) {
                    //获得contentLength的值，后续不再调用
                    totalBytes = contentLength();
                }

                //增加当前写入的字节数
                bytesWritten += byteCount;
                //计算完成百分比
                int percent = (int) (100 * bytesWritten / totalBytes);
                //避免重复调用
                if (percent == lastPercent) return;
                // lastPercent starts at 0, so writes still below 1% post nothing. With 200000
                // total bytes and 8192-byte writes, the first write gives 819200/200000 = 4 and is
                // posted, and the second gives 8.
                lastPercent = percent;
                //回调进度监听
                postProgress(percent, bytesWritten, totalBytes);
            }
        };
    }

    /**
     * A null listener skips posting. Otherwise the values are copied into final parameters, so the
     * runnable reports this write even though the counters keep moving.
     */
    private void postProgress(final int percent, final long bytesWritten, final long totalBytes) {
        if (progressListener == null) return;
        //确保在主线程调用
        MainThread.HANDLER.post(new Runnable() {
            @Override
            public void run() {
                progressListener.onProgress(percent, bytesWritten, totalBytes);
            }
        });
    }
}
