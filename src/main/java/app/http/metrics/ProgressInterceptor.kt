package app.http.metrics

import app.http.core.e0_2
import app.http.core.s0_2
import app.http.core.t0_2
import app.network2.AppListener
import id.g_2

class ProgressInterceptor(val listener: AppListener) : e0_2 {

    override fun a(chain: g_2): t0_2 {
        val originalResponse = chain.b(chain.e)
        val url = originalResponse.h?.a?.a.toString()
        // Rebuild the response with a body that reports download progress while it is read
        val builder = s0_2(originalResponse)
        // A response without a body keeps a null body; only an existing body is wrapped for
        // progress.
        builder.g = originalResponse.g?.let { ProgressResponseBody(it, listener, url) }
        return builder.a()
    }
}
