/*
 * Wraps a readable source so that every byte read into the caller's sink is also copied into a
 * second buffered sink. At end of stream it closes that buffered sink, and it reports read
 * failures to the callback. The closed flag guards the buffer close and both callback.onError
 * calls, so at most one of them runs, and only once, across read and close.
 */
package app.http

import app.http.core.Callback
import app.io.Buffer2
import app.io.BufferedSink
import app.io.ReadableSource
import app.io.RealBufferedSink
import app.io.Source
import app.io.Timeout
import app.util.Util
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class CloseAwareSource(
    val source: ReadableSource,
    val callback: Callback,
    buffer: RealBufferedSink
) : Source {
    val buffer: BufferedSink = buffer

    /**
     * Set once the callback was told of an error or the buffer was closed.
     */
    var closed = false

    override fun read(sink: Buffer2, byteCount: Long): Long {
        val bytesRead: Long
        try {
            bytesRead = source.read(sink, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                callback.onError()
            }
            // The failure is rethrown after being reported, so the caller still sees it.
            throw e
        }
        if (bytesRead == -1L) {
            if (!closed) {
                closed = true
                buffer.close()
            }
            // A second read after end of stream returns -1 again without closing the buffer twice.
            return -1
        }
        // Copy the bytes just read into the buffer as well.
        sink.copyTo(
            buffer.buffer(),
            sink.size - bytesRead,
            bytesRead
        )
        // The copy above starts at sink.size - bytesRead because the read appended the new bytes
        // to the end of sink. For example, with sink at 100 bytes after a 30-byte read, bytes 70
        // through 99 are copied.
        buffer.emitCompleteSegments()
        return bytesRead
    }

    override fun timeout(): Timeout {
        return source.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        // If not yet closed and Util.skipAll on this source returns false, the callback is told of
        // an error once. The wrapped source is closed after that check.
        if (!closed && !Util.skipAll(
                this,
                TimeUnit.MILLISECONDS
            )
        ) {
            closed = true
            callback.onError()
        }
        source.close()
    }
}
