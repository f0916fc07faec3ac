/*
 * Checks that UserInfoRepository.getUserInfo answers a repeated non-forced request from its cached
 * user. It must go back to the network when forced, or when the cached entry is more than a minute
 * old. The repository runs over NetworkModule's own OkHttp client and Retrofit adapter, aimed at
 * the local server that the companion starts once for the class. One extra interceptor counts the
 * outgoing calls in requests. Each call is drained by await before the count is read, so every
 * assertion sees finished fetches only.
 */
package app.api2

import android.os.Looper
import app.network2.NetworkModule
import app.prefs.AuthSharedPrefsImpl
import app.prefs.SharedPrefsApi
import io.reactivex.Observable
import localserver.LocalServer
import okhttp3.Interceptor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import top.schedulers.AppRxSchedulers

/** The user profile is fetched once and served from the cache for 60 s. */
@RunWith(RobolectricTestRunner::class)
class UserProfileCacheTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
        @AfterClass @JvmStatic fun stopServer() = LocalServer.stop()
    }

    /**
     * Raised by the interceptor added in repository, once for each HTTP call that goes through the
     * chain, forced refreshes included.
     */
    private var requests = 0

    private fun repository(): UserInfoRepository {
        val context = RuntimeEnvironment.getApplication()
        val module = NetworkModule()
        val moshi = module.provideMoshi()
        // The counting interceptor is appended to a copy made with newBuilder, so the app's auth,
        // logging and performance interceptors still run on every counted request.
        val client = module.createHttpClient(
            context,
            module.provideAuthInterceptor(AuthSharedPrefsImpl(SharedPrefsApi(context, moshi)), context),
            module.provideLoggingInterceptor(),
            module.provideFirebasePerformanceInterceptor()
        ).newBuilder().addInterceptor(Interceptor { requests++; it.proceed(it.request()) }).build()
        return UserInfoRepository(module.provideReportService(module.createMainRestAdapter(context, client, moshi)), AppRxSchedulers())
    }

    /**
     * Subscribes with an onNext handler only. It then idles the Robolectric main looper in 20 ms
     * steps until a value arrives or 10 s pass, and returns the first value, or null if none came
     * in time.
     */
    private fun await(observable: Observable<*>): Any? {
        val values = mutableListOf<Any?>()
        observable.subscribe { values += it }
        val end = System.currentTimeMillis() + 10000
        while (values.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return values.firstOrNull()
    }

    @Test
    fun secondFetchInsideAMinuteUsesTheCacheAndForceRefreshDoesNot() {
        val repository = repository()
        await(repository.getUserInfo("premium-session", false))
        await(repository.getUserInfo("premium-session", false))
        // The second non-forced call inside the minute is served from cachedUser, so the count
        // stays at 1.
        assertEquals(1, requests)
        await(repository.getUserInfo("premium-session", true))
        assertEquals(2, requests)
        // Moves the cached pair's timestamp (its second) 61 s back, past the 60 s window, so the
        // next non-forced call must fetch again: requests goes from 2 to 3.
        repository.cachedUser = repository.cachedUser.copy(second = System.currentTimeMillis() - 61_000L)
        await(repository.getUserInfo("premium-session", false))
        assertEquals(3, requests)
    }
}
