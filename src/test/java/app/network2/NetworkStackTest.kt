/*
 * Exercises the HTTP stack that NetworkModule builds, with its auth, logging and performance
 * interceptors, against the local server that the companion starts once per class. Plain OkHttp
 * calls through get are used to inspect the headers the interceptors add from the stored token and
 * advertising id. Retrofit calls through api check response parsing, the 404 broadcast, and which
 * ErrorHandlingObserver callback a failed or successful call reaches. Each test writes its
 * preferences before building a client, and client and api build a new stack on every call.
 */
package app.network2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api2.ApiService
import app.prefs.AuthSharedPrefsImpl
import app.prefs.SharedPrefsApi
import app.result.ErrorHandlingObserver
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.api.common.rxjava.retrofitResponseToResult
import jp.co.welrefen.base.entity.UserInfor
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The HTTP stack as NetworkModule builds it, against the local backend replacement. */
@RunWith(RobolectricTestRunner::class)
class NetworkStackTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
        @AfterClass @JvmStatic fun stopServer() = LocalServer.stop()
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val module = NetworkModule()
    private val moshi = module.provideMoshi()
    /**
     * The same preference store the auth interceptor is built over, so values put here shape the
     * headers of later requests.
     */
    private val prefs = SharedPrefsApi(context, moshi)

    /**
     * Built anew from NetworkModule's providers on each call, with the interceptors in the order
     * the module takes them.
     */
    private fun client(): OkHttpClient = module.createHttpClient(
        context,
        module.provideAuthInterceptor(AuthSharedPrefsImpl(prefs), context),
        module.provideLoggingInterceptor(),
        module.provideFirebasePerformanceInterceptor()
    )

    private fun api(): ApiService =
        module.provideReportService(module.createMainRestAdapter(context, client(), moshi))

    /**
     * A blocking call to the local server; callers close the response or wrap it in use, so its
     * connection is released.
     */
    private fun get(path: String) =
        client().newCall(Request.Builder().url("http://localhost:${LocalServer.DEFAULT_PORT}$path").build()).execute()

    @Test
    fun requestCarriesSessionHeadersAndItsAnswerArrivesParsed() {
        prefs.putString("ACCESS_TOKEN", "token-1")
        prefs.putString("ADVERTISING_ID", "ad-1")
        get("/v1.0/latest_information").use { response ->
            val sent = response.request
            assertEquals("Bearer token-1", sent.header("Authorization"))
            // With a non-blank token only Authorization is sent, and AuthorizationKey is absent.
            assertNull(sent.header("AuthorizationKey"))
            assertEquals("ad-1", sent.header("X-netkeiba-Advertising-ID"))
            assertEquals("android", sent.header("X-netkeiba-Client-Platform"))
            assertTrue(sent.header("X-netkeiba-AppsFlyer-ID")!!.isNotEmpty())
        }
        // Through Retrofit, "premium-session" answers with status "420"; blockingFirst waits for
        // the parsed UserInfor.
        val user = api().getUserInfor("premium-session").blockingFirst()
        assertEquals("420", user.status)
    }

    @Test
    fun blankTokenSendsTheKeyHeaderInstead() {
        // A token made only of spaces counts as blank, so no Authorization header is sent and a
        // non-empty AuthorizationKey is sent instead.
        prefs.putString("ACCESS_TOKEN", "  ")
        get("/v1.0/latest_information").use { response ->
            assertNull(response.request.header("Authorization"))
            assertTrue(response.request.header("AuthorizationKey")!!.isNotEmpty())
        }
    }

    @Test
    fun notFoundIsBroadcastExceptOnPurchaseVerification() {
        // Counts the "broadcast.404" intents that LocalBroadcastManager delivers to the receiver
        // registered below.
        var received = 0
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { received++ }
        }, IntentFilter("broadcast.404"))
        get("/v1.0/user/nobody").close()
        // Local broadcasts are delivered through the main looper, so it is idled before the count
        // is read.
        ShadowLooper.idleMainLooper()
        assertEquals(1, received)
        get("/v1.0/subscription").close()
        ShadowLooper.idleMainLooper()
        // The request to /v1.0/subscription sends no broadcast, so the count stays at 1.
        assertEquals(1, received)
    }

    @Test
    fun failedCallReachesTheErrorHandlingObserver() {
        val shown = mutableListOf<Any>()
        // A new observer is made for each call; showData and showError both append to shown, so
        // the list's order records which callback each call reached.
        fun observer() = object : ErrorHandlingObserver() {
            override fun showData(data: Any) { shown += data }
            override fun showError(errorState: ErrorState) { shown += errorState }
        }
        // blockingSubscribe runs each call to its end before the next starts, so shown[0] comes
        // from "nobody" and shown[1] from "free-session".
        api().getUserInfor("nobody").retrofitResponseToResult().blockingSubscribe(observer())
        api().getUserInfor("free-session").retrofitResponseToResult().blockingSubscribe(observer())
        // "nobody" reaches showError with error code 404, while "free-session" reaches showData
        // with status "0".
        assertEquals(404, (shown[0] as ErrorState).errorCode)
        assertEquals("0", (shown[1] as UserInfor).status)
    }
}
