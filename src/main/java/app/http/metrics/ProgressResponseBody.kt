package app.http.metrics

import app.network2.AppListener
import okhttp3.MediaType as f0_2
import okhttp3.ResponseBody as v0_2
import okio.BufferedSource as h_2
import okio.BufferedSource as r_2
import okio.buffer

class ProgressResponseBody(val delegate: v0_2, val listener: AppListener?, val url: String?) : v0_2() {

    var bufferedSource: r_2? = null
    var lastReportedPercent = 0

    override fun contentLength(): Long = delegate.contentLength()

    override fun contentType(): f0_2? = delegate.contentType()

    override fun source(): h_2 {
        // Built once and reused, so every read shares one progress count and one last reported
        // percent.
        if (bufferedSource == null) {
            bufferedSource = ProgressSource(delegate.source(), this).buffer()
        }
        return bufferedSource!!
    }
}
