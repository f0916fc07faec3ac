package app.http.metrics

import app.network2.AppListener
import okhttp3.Interceptor
import okhttp3.Response

class ProgressInterceptor(val listener: AppListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        val url = originalResponse.networkResponse?.request?.url.toString()
        // Rebuild the response with a body that reports download progress while it is read
        val builder = originalResponse.newBuilder()
        // A response without a body keeps a null body; only an existing body is wrapped for
        // progress.
        builder.body(originalResponse.body?.let { ProgressResponseBody(it, listener, url) })
        return builder.build()
    }
}
