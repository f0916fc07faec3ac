/*
 * Adds a fixed set of client headers to every outgoing request, then attaches either a bearer
 * token read from stored preferences or, when that token is blank, a fixed authorization key. It
 * passes the request on and inspects the response before returning it unchanged. A 404 from any
 * path except the two purchase-validation paths is announced app-wide as a local broadcast named
 * broadcast.404.
 */
package app.network2

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.prefs.AuthSharedPrefs
import app.prefs.AuthSharedPrefsImpl
import com.appsflyer.AppsFlyerLib
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * APIをCallするたびにHeaderを作成する
 */
internal class AuthHeaderInterceptor(
    private val authPrefs: AuthSharedPrefs,
    private val appContext: Context
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Only the concrete implementation exposes prefsApi, so the injected prefs must be an
        // AuthSharedPrefsImpl or every request throws ClassCastException here.
        val prefs = authPrefs as AuthSharedPrefsImpl
        val token = prefs.prefsApi.getString("ACCESS_TOKEN")
        val originalRequest = chain.request()
        val builtRequest: Request
        val builder = originalRequest.newBuilder()
        builder.addHeader("Accept", "application/json")
        builder.addHeader(
            "X-netkeiba-Client-Version",
            "5.4.19"
        )
        builder.addHeader("X-netkeiba-Client-Platform", "android")
        builder.addHeader(
            "X-netkeiba-Client-System-Version",
            "Android " + Build.VERSION.RELEASE
        )
        builder.addHeader(
            "X-netkeiba-Client-Device",
            Build.MANUFACTURER + " " + Build.MODEL
        )
        // The !! means a request throws NullPointerException whenever AppsFlyer returns no UID for
        // this context.
        val appsflyerId =
            AppsFlyerLib.getInstance().getAppsFlyerUID(appContext)!!
        builder.addHeader("X-netkeiba-AppsFlyer-ID", appsflyerId)
        val adId = prefs.prefsApi.getString("ADVERTISING_ID")
        builder.addHeader("X-netkeiba-Advertising-ID", adId)
        // A token that is empty or whitespace-only selects the key header instead, so each request
        // carries exactly one of Authorization or AuthorizationKey.
        if (token.isNotBlank()) {
            // 成功（取れた場合）はこのままCallします。
            builder.addHeader("Authorization", "Bearer $token")
            builtRequest = builder.build()
        } else {
            // トークンがなければ予めAPIキーを埋め込む
            builder.addHeader("AuthorizationKey", "YOUR_AUTHORIZATION_KEY")
            builtRequest = builder.build()
        }
        val response = chain.proceed(builtRequest)
        val res = response.code
        if (res == 404) {
            val host = builtRequest.url
            // The match is on the exact path, so /v1.0/subscription/ with a trailing slash is not
            // exempt and still triggers the broadcast.
            val isValidationApi =
                (host.toUrl().path == "/v1.0/consumable" || host.toUrl().path == "/v1.0/subscription")
            if (!isValidationApi) {
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent("broadcast.404"))
            }
        }
        return response
    }
}
