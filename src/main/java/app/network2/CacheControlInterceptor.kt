/*
 * Overwrites the Cache-Control header of every response it sees with max-age=30 via header(),
 * replacing any server value rather than adding a second header.
 */
package app.network2

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

internal class CacheControlInterceptor(
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cacheControl = CacheControl.Builder()
            .maxAge(30, TimeUnit.SECONDS)
            .build()
        return response
            .newBuilder()
            .header("Cache-Control", cacheControl.toString())
            .build()
    }
}
