/*
 * Wraps an OkHttp response body so reads pass through ProgressSource, which reports download
 * progress to the listener; length and media type come straight from the wrapped body.
 */
package app.http.metrics

import app.network2.AppListener
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(val delegate: ResponseBody, val listener: AppListener?, val url: String?) : ResponseBody() {

    var bufferedSource: BufferedSource? = null
    var lastReportedPercent = 0

    override fun contentLength(): Long = delegate.contentLength()

    override fun contentType(): MediaType? = delegate.contentType()

    override fun source(): BufferedSource {
        // Built once, so later calls share one stream.
        if (bufferedSource == null) {
            bufferedSource = ProgressSource(delegate.source(), this).buffer()
        }
        return bufferedSource!!
    }
}
