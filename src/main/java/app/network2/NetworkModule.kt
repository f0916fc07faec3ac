/*
 * Builds the app's HTTP stack by hand. Four OkHttpClient factories apply the same interceptor
 * chain and a 30-second connect and read timeout, and Retrofit adapters are bound to three base
 * URLs from string resources with Moshi and RxJava2. Thin providers create each API interface from
 * whichever Retrofit they are given. Every client uses the one Cache held in the companion. Only
 * the progress client hands this module to a ProgressInterceptor, and the progress it reports
 * reaches the subscriber of the flowable from provideBackpressureFlowable; updates sent before
 * anyone subscribes are dropped by callback.
 */
package app.network2

import android.content.Context
import app.api.AppConfigApi
import app.api2.ApiService
import app.banner.BannerApi
import app.config.CampaignApi
import app.files.FileApi
import app.http.metrics.ProgressInterceptor
import app.http.metrics.TraceInterceptor
import app.model2.ResultDownload
import app.result.Result2
import top.data.NewsApi
import app.prefs.AuthSharedPrefs
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import jp.co.welrefen.netkeiba.R
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import top.data.AppliApi
import billing.BillingApi
import top.data.HorseRaceApi
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkModule {

    /**
     * Set when the flowable from [provideBackpressureFlowable] is subscribed.
     */
    lateinit var emitter: FlowableEmitter<Result2<ResultDownload>>

    /**
     * Receives the download progress that the progress client's responses report while they are
     * read (see ProgressSource) and feeds them to the flowable's current subscriber (the download
     * status stream MainViewModel observes); dropped while nobody has subscribed.
     */
    var callback: ProgressPoster? = ProgressPoster { state ->
        if (this::emitter.isInitialized) emitter.onNext(state)
    }

    /**
     * Every call builds a new client with its own connection pool and dispatcher, while the cache
     * is the process-wide one from sharedCache.
     */
    fun createAppliHttpClient(
        context: Context,
        headersInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        firebasePerformanceInterceptor: TraceInterceptor
    ): OkHttpClient {
        // createCache
        val cacheDirectory = File(context.cacheDir, "http-cache")
        // Once any factory has run, this returns the existing Cache and ignores cacheDirectory;
        // all four factories pass the same http-cache path.
        val cache = sharedCache(cacheDirectory)

        // createHttpClient
        val builder = OkHttpClient.Builder()
        // Application interceptors run in the order added. The auth headers are therefore set
        // before logging and tracing see the request, and on the way back the Cache-Control
        // rewrite has already happened when the auth interceptor checks for 404.
        builder.addInterceptor(headersInterceptor)
        builder.addInterceptor(loggingInterceptor)
        builder.addInterceptor(CacheControlInterceptor())
        builder.addInterceptor(firebasePerformanceInterceptor)
        builder.cache(cache)
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(TIMEOUT_SECONDS, unit)
        builder.readTimeout(TIMEOUT_SECONDS, unit)
        return builder.build()
    }

    /**
     * Identical to the other factories except for one extra ProgressInterceptor, which receives
     * this module wrapped in ProgressCallback.
     */
    fun createProgressHttpClient(
        context: Context,
        headersInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        firebasePerformanceInterceptor: TraceInterceptor
    ): OkHttpClient {
        // createCache
        val cacheDirectory = File(context.cacheDir, "http-cache")
        val cache = sharedCache(cacheDirectory)

        // createHttpClient
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(headersInterceptor)
        builder.addInterceptor(loggingInterceptor)
        builder.addInterceptor(CacheControlInterceptor())
        builder.addInterceptor(firebasePerformanceInterceptor)
        // Added last, so it is the innermost application interceptor, the first to receive the
        // response body on its way back.
        builder.addInterceptor(ProgressInterceptor(ProgressCallback(this)))
        builder.cache(cache)
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(TIMEOUT_SECONDS, unit)
        builder.readTimeout(TIMEOUT_SECONDS, unit)
        return builder.build()
    }

    /**
     * Same configuration as createHttpClient and createAppliHttpClient; only the instance differs.
     */
    fun createNewsHttpClient(
        context: Context,
        headersInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        firebasePerformanceInterceptor: TraceInterceptor
    ): OkHttpClient {
        // createCache
        val cacheDirectory = File(context.cacheDir, "http-cache")
        val cache = sharedCache(cacheDirectory)

        // createHttpClient
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(headersInterceptor)
        builder.addInterceptor(loggingInterceptor)
        builder.addInterceptor(CacheControlInterceptor())
        builder.addInterceptor(firebasePerformanceInterceptor)
        builder.cache(cache)
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(TIMEOUT_SECONDS, unit)
        builder.readTimeout(TIMEOUT_SECONDS, unit)
        return builder.build()
    }

    fun createHttpClient(
        context: Context,
        headersInterceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        firebasePerformanceInterceptor: TraceInterceptor
    ): OkHttpClient {
        // createCache
        val cacheDirectory = File(context.cacheDir, "http-cache")
        val cache = sharedCache(cacheDirectory)

        // createHttpClient
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(headersInterceptor)
        builder.addInterceptor(loggingInterceptor)
        builder.addInterceptor(CacheControlInterceptor())
        builder.addInterceptor(firebasePerformanceInterceptor)
        builder.cache(cache)
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(TIMEOUT_SECONDS, unit)
        builder.readTimeout(TIMEOUT_SECONDS, unit)
        return builder.build()
    }

    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Level NONE logs nothing, so this interceptor passes everything through; raise the level
        // here to see request and response logs.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return loggingInterceptor
    }

    fun provideFirebasePerformanceInterceptor(): TraceInterceptor {
        return TraceInterceptor()
    }

    fun provideAuthInterceptor(
        authSharedPrefs: AuthSharedPrefs,
        context: Context
    ): Interceptor {
        return AuthHeaderInterceptor(
            authPrefs = authSharedPrefs,
            appContext = context
        )
    }

    fun provideMoshi(): Moshi {
        // KotlinJsonAdapterFactory uses Kotlin reflection, so Kotlin classes with constructor
        // defaults and non-null properties can be parsed without generated adapters.
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * Each provider only calls Retrofit.create, so the interface uses whatever base URL and client
     * the passed Retrofit carries; the caller decides which adapter to pass.
     */
    fun provideRaceService(restAdapter: Retrofit): AppConfigApi {
        return restAdapter.create(AppConfigApi::class.java)
    }

    fun provideBannerService(restAdapter: Retrofit): BannerApi {
        return restAdapter.create(BannerApi::class.java)
    }

    fun provideCampaignService(restAdapter: Retrofit): CampaignApi {
        return restAdapter.create(CampaignApi::class.java)
    }

    fun provideOddsService(restAdapter: Retrofit): NewsApi {
        return restAdapter.create(NewsApi::class.java)
    }

    fun provideDataService(restAdapter: Retrofit): FileApi {
        return restAdapter.create(FileApi::class.java)
    }

    fun provideAccountService(restAdapter: Retrofit): BillingApi {
        return restAdapter.create(BillingApi::class.java)
    }

    fun provideHorseService(restAdapter: Retrofit): AppliApi {
        return restAdapter.create(AppliApi::class.java)
    }

    fun provideHorseDetailService(restAdapter: Retrofit): HorseRaceApi {
        return restAdapter.create(HorseRaceApi::class.java)
    }

    fun provideReportService(restAdapter: Retrofit): ApiService {
        return restAdapter.create(ApiService::class.java)
    }

    fun createNewsRestAdapter(
        context: Context,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // Retrofit requires the base URL from the resource to end in a slash, or build() throws
        // IllegalArgumentException.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(context.getString(R.string.api_news_end_point))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun createAppliRestAdapter(
        context: Context,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(context.getString(R.string.api_appli_end_point))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Uses the same api_appli_end_point base URL as createAppliRestAdapter; pass the progress
     * client to it for download progress to be reported.
     */
    fun createProgressRestAdapter(
        context: Context,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(context.getString(R.string.api_appli_end_point))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun createMainRestAdapter(context: Context, okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(context.getString(R.string.api_end_point))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * The create lambda runs on each subscription and overwrites emitter, so only the most recent
     * subscriber receives progress. BUFFER queues every update without a bound while that
     * subscriber falls behind.
     */
    fun provideBackpressureFlowable(): Flowable<Result2<ResultDownload>> {
        return Flowable.create<Result2<ResultDownload>>({ emitter ->
            this.emitter = emitter
        }, BackpressureStrategy.BUFFER)
    }

    companion object {
        /** Connect and read timeout of every client, in seconds. */
        const val TIMEOUT_SECONDS = 30L

        /** Size limit of the shared http-cache directory, in bytes (10 MiB). */
        const val CACHE_SIZE = 10L * 1024 * 1024

        /**
         * Null until the first sharedCache call; it is read and written only inside the
         * synchronized sharedCache, so concurrent first calls still create one Cache.
         */
        private var sharedHttpCache: Cache? = null

        /** One Cache over the http-cache directory, shared by every client in the process. */
        @Synchronized
        private fun sharedCache(directory: File): Cache =
            sharedHttpCache ?: Cache(directory, CACHE_SIZE).also { sharedHttpCache = it }
    }
}
