/*
 * Abstract response body whose bytes come from an okio BufferedSource, with factories that wrap a
 * given source or a byte array. The contentType argument is accepted by both factories but is not
 * stored or exposed. byteStream and close both go through source(), so closing the body closes the
 * underlying source.
 */
package net.cytalix;

import java.io.Closeable;
import java.io.InputStream;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSource;

public abstract class ResponseBody implements Closeable {
    /**
     * Returns a new response body that transmits {@code content}.
     */
    public static ResponseBody fromSource(final @Nullable MediaType contentType, final long contentLength,
                                          final BufferedSource content) {
        // A null source is rejected at once; contentLength is returned exactly as given and is
        // never checked against the source.
        if (content == null) throw new NullPointerException("source == null");
        return new ResponseBody() {
            @Override
            public long contentLength() {
                return contentLength;
            }

            @Override public BufferedSource source() {
                return content;
            }
        };
    }

    /**
     * Returns a new response body that transmits {@code content}.
     */
    public static ResponseBody fromBytes(final @Nullable MediaType contentType, byte[] content) {
        // Copies the array into an in-memory Buffer, and the reported length is taken from
        // content.length.
        Buffer buffer = new Buffer().write(content);
        return fromSource(contentType, content.length, buffer);
    }


    public abstract long contentLength();


    public abstract BufferedSource source();

    public final InputStream byteStream() {
        return source().inputStream();
    }

    @Override public void close() {
        // closeQuietly swallows any exception thrown while closing the source.
        Util.closeQuietly(source());
    }
}
