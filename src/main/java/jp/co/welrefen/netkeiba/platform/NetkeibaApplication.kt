/*
 * Starts the app process: onCreate configures several ad SDKs with fixed production settings,
 * turns on the cookie manager, starts AppsFlyer and registers two activity lifecycle callbacks.
 * getBillingClientLifecycle builds one BillingClientLifecycle on first use, keeps it in that
 * class's static instance and reuses it on later calls. localCacheBillingRepository must be
 * assigned before the billing client is first requested, and cookieSharedPrefsDataSource before
 * onCreate reaches the callback registration; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package jp.co.welrefen.netkeiba.platform

import androidx.lifecycle.MutableLiveData
import app.billing3.BillingStore
import com.amazon.device.ads.AdRegistration
import com.appsflyer.AppsFlyerLib
import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig
import com.google.android.gms.ads.MobileAds
import com.pubmatic.sdk.common.a_2
import com.pubmatic.sdk.common.g_2
import com.pubmatic.sdk.common.log.POBLog
import app.cookie.NetkeibaCookieManager
import app.di.ActivityTracker
import app.di.AdInitListener
import app.di.HiltApplication
import app.di.PerfTraceCallbacks
import java.net.URL
import jp.co.welrefen.base.billing.BillingClientLifecycle
import com.pubmatic.sdk.common.models.POBApplicationInfo
import app.resources2.StringIds
import app.session.SessionManager2

class NetkeibaApplication : HiltApplication() {
    companion object {
        @JvmField
        val liveData = MutableLiveData<Any?>()
    }

    lateinit var cookieSharedPrefsDataSource: SessionManager2
    lateinit var localCacheBillingRepository: BillingStore

    // Creates the shared billing client once (double-checked locking)
    fun getBillingClientLifecycle(): BillingClientLifecycle {
        val repository = localCacheBillingRepository
        // The unlocked first check skips the lock once the instance exists; the second check
        // inside the lock stops two racing threads from each creating a client.
        return BillingClientLifecycle.instance ?: synchronized(BillingClientLifecycle) {
            BillingClientLifecycle.instance ?: BillingClientLifecycle(this, repository).also {
                BillingClientLifecycle.instance = it
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        run {
            val storeConfig = POBApplicationInfo()
            // If building the store URL throws, the error is swallowed and the config is still
            // applied, just without storeURL.
            try {
                storeConfig.storeURL = URL("https://play.google.com/store/apps/details?id=$packageName")
            } catch (t: Throwable) {
                // do nothing
            }
            g_2.g().d = storeConfig
            g_2.g().b = true
            g_2.g().a = false
            g_2.g().c = true
            POBLog.setLogLevel(a_2.Off)
        }

        run {
            AdRegistration.getInstance(getString(StringIds.netkeiba_aps_app_id), this)
            AdRegistration.enableTesting(false)
            AdRegistration.enableLogging(false)
        }

        run {
            val config = FiveAdConfig(getString(StringIds.netkeiba_five_app_id))
            config.isTest = false
            FiveAd.initialize(applicationContext, config)
        }

        run {
            MobileAds.initialize(this, AdInitListener())
            MobileAds.setAppMuted(true)
        }

        run {
            NetkeibaCookieManager.enabled = true
        }

        run {
            val appsFlyerLib = AppsFlyerLib.getInstance()
            appsFlyerLib.subscribeForDeepLink {

            }
            val apsFlyer = getString(StringIds.key_app_flyer)
            // The key comes from a string resource, and init has to run before start.
            appsFlyerLib.init(apsFlyer, null, this)
            appsFlyerLib.start(this)
        }

        registerActivityLifecycleCallbacks(PerfTraceCallbacks(cookieSharedPrefsDataSource))
        registerActivityLifecycleCallbacks(ActivityTracker())
    }
}
