/*
 * Routes java.net cookie traffic through the WebView cookie store, so HTTP clients and WebViews
 * share the same cookies. put writes each Set-Cookie or Set-Cookie2 value through setCookie, and
 * get returns the stored string as a single Cookie header. putCommonCookie turns a CommonCookie
 * into Set-Cookie lines and feeds them to put. Writes post a flush to the main looper.
 */
package app.cookie

import android.os.Handler
import android.os.Looper
import java.net.CookieManager
import java.net.CookieStore
import java.net.URI
import android.webkit.CookieManager as AndroidCookieManager

class NetkeibaCookieManager : CookieManager(null, null) {

    val webViewCookieManager: AndroidCookieManager = AndroidCookieManager.getInstance()

    fun putCommonCookie(cookie: CommonCookie) {
        val expiresStr = CommonCookie.dateFormat.format(cookie.expires)

        // With markNode set, two cookies result (browser_appli[keiba] and mark_mode); otherwise
        // only the first is written.
        val items: Map<String, String?> = if (cookie.deviceInfo.markNode != null)
            mapOf(
                "browser_appli[keiba]" to cookie.deviceInfo.browserAppli,
                "mark_mode" to cookie.deviceInfo.markNode
            )
        else
            mapOf("browser_appli[keiba]" to cookie.deviceInfo.browserAppli)

        // Each cookie becomes one header value such as browser_appli[keiba]=x; expires=...;
        // Secure, with HttpOnly appended after Secure when both flags are true.
        val headers = items.map { (k, v) ->
            buildList {
                add("$k=$v")
                add("expires=$expiresStr")
                if (cookie.secure) add("Secure")
                if (cookie.httpOnly) add("HttpOnly")
            }.joinToString("; ")
        }

        put(cookie.effectiveURI, mapOf("Set-Cookie" to headers))
    }

    /**
     * Cookies live only in the WebView manager, so a caller asking for a store gets an exception.
     */
    override fun getCookieStore(): CookieStore = throw UnsupportedOperationException("NetkeibaCookieManager does not support getCookieStore()")

    override fun get(uri: URI?, requestHeaders: Map<String, List<String>>?): Map<String, List<String>> {
        if (uri == null || requestHeaders == null) throw IllegalArgumentException()
        // A missing cookie gives an empty map, so no Cookie header is added to the request.
        return getCookieSync(uri)?.let { mapOf("Cookie" to listOf(it)) } ?: mutableMapOf()
    }

    override fun put(uri: URI?, responseHeaders: Map<String, List<String>>?) {
        if (uri == null || responseHeaders == null) throw IllegalArgumentException()

        // Header names match case-insensitively, and every value under either name is written in
        // map order.
        val cookies = responseHeaders.filterKeys {
            it.equals("Set-Cookie", ignoreCase = true) || it.equals("Set-Cookie2", ignoreCase = true)
        }.values.flatten().filterNotNull()

        cookies.forEach { setCookie(uri, it) }
    }

    fun setCookie(uri: URI, cookie: String) {
        webViewCookieManager.setCookie(uri.toString(), cookie)
        // The flush runs later on the main thread, after this call has returned.
        Handler(Looper.getMainLooper()).post { webViewCookieManager.flush() }
    }

    fun getCookieSync(uri: URI): String? {
        val webViewCookie = webViewCookieManager
        // The posted flush has not run yet when getCookie below reads the store.
        Handler(Looper.getMainLooper()).post { webViewCookie.flush() }
        return webViewCookie.getCookie(uri.toString())
    }

    fun getCookie(uri: URI): String? {
        return webViewCookieManager.getCookie(uri.toString())
    }

    companion object {
        /**
         * Created on first read; assigning null makes the next read create a new manager.
         */
        var instance: NetkeibaCookieManager? = null
            get() {
                if (field == null) {
                    field = NetkeibaCookieManager()
                }
                return field
            }

        var enabled = false

        /**
         * Parses a string of cookies into a map of name-value pairs.
         * Example: "key1=value1; key2=value2" -> mapOf("key1" to "value1", "key2" to "value2")
         * A value keeps any '=' after the first: "key=YWI=" -> mapOf("key" to "YWI=")
         */
        fun parseCookies(cookieString: String?): Map<String, String> {
            if (cookieString == null) return mapOf()
            return cookieString.split(';').mapNotNull {
                // Entries without '=' are dropped, so "a=1; b" gives only a to 1, and a repeated
                // name keeps its last value.
                val (k, v) = it.trim().split('=', limit = 2).let { parts -> parts.getOrNull(0) to parts.getOrNull(1) }
                if (k != null && v != null) k to v else null
            }.toMap()
        }
    }
}
