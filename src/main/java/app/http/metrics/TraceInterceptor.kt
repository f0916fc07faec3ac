/*
 * Times each HTTP call in a Firebase Performance trace named trace_api, tagging it with the host,
 * the path, and the path plus query; the trace stops once the rest of the chain returns a
 * response.
 */
package app.http.metrics

import com.google.firebase.perf.FirebasePerformance
import okhttp3.Interceptor
import okhttp3.Response
import util.StringUtils

class TraceInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val pageTrace = FirebasePerformance.startTrace("trace_api")
        val original = chain.request()
        val httpUrl = original.url
        val url = httpUrl.toUrl()
        val protocol = url.protocol
        if (protocol.isNotEmpty()) {
            val host = url.host
            if (host.isNotEmpty()) pageTrace.putAttribute("domain", url.host)
        }
        val path = url.path
        if (path.isNotEmpty() && url.path.length > 1) {
            // Drops the leading slash and keeps at most 100 characters, so path /v1/races gives
            // v1/races.
            val api = url.path.substring(1, url.path.length.coerceAtMost(101))
            pageTrace.putAttribute("api", api)
            val query = url.query
            var input = if (query != null) { StringUtils.join(url.path, "?", query) } else { url.path }
            input = input.substring(1, input.length.coerceAtMost(101))
            pageTrace.putAttribute("request", input)
        }
        val response = chain.proceed(original)
        pageTrace.stop()
        return response
    }
}
