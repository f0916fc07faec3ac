package app.http.metrics

import app.http.core.f0_2
import app.http.core.v0_2
import app.network2.AppListener
import app.io.h_2
import app.io.r_2
import melvovia.helper.b

class ProgressResponseBody(val delegate: v0_2, val listener: AppListener?, val url: String?) : v0_2() {

    var bufferedSource: r_2? = null
    var lastReportedPercent = 0

    override fun a(): Long = delegate.a()

    override fun c(): f0_2? = delegate.c()

    override fun e(): h_2 {
        // Built once and reused, so every read shares one progress count and one last reported
        // percent.
        if (bufferedSource == null) {
            bufferedSource = b.e(ProgressSource(delegate.e(), this))
        }
        return bufferedSource!!
    }
}
