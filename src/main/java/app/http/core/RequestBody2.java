/*
 * Abstract request body: subclasses report the length and media type and write their bytes to an
 * Okio BufferedSink.
 */
package app.http.core;

import okhttp3.MediaType;
import okio.BufferedSink;

public abstract class RequestBody2 {
    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract void writeTo(BufferedSink output);
}
