/*
 * Abstract response body whose subclasses supply a length, a media type and an Okio
 * BufferedSource. close() closes that source quietly. string() reads the whole source as text and
 * closes it on both success and failure.
 */
package app.http.core;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import okio.BufferedSource;

public abstract class ResponseBody implements Closeable {
    @Override
    public void close() {
        Util.closeQuietly(source());
    }

    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract BufferedSource source();

    public final String string() throws IOException {
        BufferedSource source = source();
        String result;
        try {
            MediaType contentType = contentType();
            // Uses the media-type charset, or UTF-8 when there is no type or no charset, and
            // passes it to readBomAsCharset with the source.
            Charset charset = contentType != null ? contentType.charset(Charsets.UTF_8) : null;
            // Example: a body typed text/plain; charset=ISO-8859-1 with no byte order mark decodes
            // as ISO-8859-1. A leading UTF-8 or UTF-16 byte order mark found by readBomAsCharset
            // takes precedence and is consumed.
            result = source.readString(Util.readBomAsCharset(source, charset == null ? Charsets.UTF_8 : charset));
        } catch (Throwable throwable) {
            try {
                // The original throwable propagates. closeFinally closes the source and attaches
                // any close error to it as a suppressed exception.
                throw throwable;
            } finally {
                CloseableKt.closeFinally(source, throwable);
            }
        }
        // With a null cause, closeFinally closes the source normally, so a close error on the
        // success path propagates to the caller.
        CloseableKt.closeFinally(source, (Throwable) null);
        return result;
    }
}
