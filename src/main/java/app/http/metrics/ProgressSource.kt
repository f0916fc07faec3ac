/*
 * Counts bytes as they stream through and posts a DataState carrying a DownloadProgress with the
 * percent and URL to the listener owner's callback, at most once per ten-percent step; end of
 * stream counts as 100 percent.
 */
package app.http.metrics

import app.model2.ResultDownload as DownloadProgress
import okio.Buffer
import okio.Source
import okio.ForwardingSource
import app.result.Result2 as DataState

class ProgressSource(delegate: Source, val body: ProgressResponseBody) : ForwardingSource(delegate) {

    var totalBytesRead = 0.0

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        totalBytesRead += (if (bytesRead != -1L) bytesRead else 0L)
        val progress: Number = when (bytesRead) {
            -1L -> 100.0f
            else -> (totalBytesRead / body.delegate.contentLength()) * 100
        }
        // Progress is only reported in steps of ten percent
        var step = progress.toInt() / 10
        // Rounds down to a multiple of ten: with 1000 bytes expected and 270 read, progress 27.0
        // gives step 20, and the posted value is 27.
        if (step > 0) step *= 10
        if (step > body.lastReportedPercent) {
            body.lastReportedPercent = step
            val listener = body.listener
            if (listener != null) {
                val urlDownload = body.url ?: ""
                listener.owner.callback?.post(DataState(DownloadProgress(progress.toInt(), urlDownload), null))
            }
        }
        return bytesRead
    }
}
