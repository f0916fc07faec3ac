/*
 * Keeps small pools of banner views that have already started loading, keyed by ad unit, type and
 * size, so a caller can take one ready to show. fillPools walks the slot configs and tops each
 * pool up to the slot's count. It builds an Ad Manager view for "gam" slots, which first asks APS
 * for a bid through ApsAdCallback, and a plain AdView for other slots. Each pool list is shared
 * with its views' PreloadAdListener, which drops a view from that same list when its load fails.
 * takeAdView removes a view from a pool and refills the pools, and startApsRequestWithLifecycle
 * later resumes a paused APS refresh.
 */
package ads.preload

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.billing.callbacks.SwitchLambda
import app.resources2.StringIds
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.utils.ads.preload.ApsLifecycleObserver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class AdmobPreLoader(val activity: MainActivity) {

    // key = adUnitId + adType + adSize → pool
    val pools: Lazy<MutableMap<String, MutableList<CachedAdView>>> = lazy { mutableMapOf() }

    // Keep slot configs so we know what to fill
    @Suppress("UNCHECKED_CAST")
    val slots: Lazy<LinkedHashSet<AdSlotConfig>> = lazy {
        SwitchLambda(this, 13).invoke() as LinkedHashSet<AdSlotConfig>
    }

    /** Take one preloaded ad view, refilling the pools once if none is ready. May return null. */
    fun takeAdView(adUnitId: String, adType: String, adSize: AdSize): BaseAdView? {
        // The key joins the AdSize's string form, so it must be built exactly as in fillPools or
        // the lookup misses.
        val key = adUnitId + adType + adSize
        var adView = pools.value[key]?.removeFirstOrNull()?.adView
        // Views join a pool before their load finishes, so a view taken right after this refill
        // may still be loading; a key with no matching slot stays null.
        if(adView == null){
            fillPools()
            adView = pools.value[key]?.removeFirstOrNull()?.adView
        }
        // With count 1, taking the only view leaves needed = 1, so one new view is created here
        // for the next caller.
        fillPools()
        return adView
    }

    /** Resume APS auto-refresh after the configured delay once the owner is started */
    fun startApsRequestWithLifecycle(
        apsAdRequest: DTBAdRequest,
        lifecycleOwner: LifecycleOwner
    ) {
        val firstCall = Ref.BooleanRef()
        firstCall.element = true
        val coroutine = Ref.ObjectRef<Job?>()
        // Runs only while the owner is started; a value of 30 from getRefreshInterval waits
        // 30000 ms before resuming.
        coroutine.element = lifecycleOwner.lifecycleScope.launchWhenStarted {
            val mainViewModel = activity.mainViewModel
            val delayMs = mainViewModel.getRefreshInterval() * 1000L
            delay(delayMs)
            apsAdRequest.resumeAutoRefresh()
        }

        // The observer is handed the first-call flag, set to true, and the holder of the job
        // launched above, together with the request.
        lifecycleOwner.lifecycle.addObserver(ApsLifecycleObserver(firstCall, coroutine, apsAdRequest))


    }

    /**
     * Start building pools.
     */
    fun fillPools() {
        for (slot in slots.value) {
            val key = slot.adUnitId + slot.adType + slot.adSize

            // Initialize or get existing pool
            var pool = pools.value[key]
            if (pool == null) {
                pool = mutableListOf()
                pools.value[key] = pool
            }

            // With count 1, an empty pool gives needed 1 and a full one gives 0, so the loop runs
            // once or not at all; a pool larger than count gives a negative value and an empty
            // range.
            val needed = slot.count - pool.size
            for (i in 0 until needed) {
                val request = AdRequest.Builder().build()

                // Use AdManagerAdView to support APS for GAM
                val adView: BaseAdView = if (slot.adType == "gam") {
                    AdManagerAdView(activity).apply {
                        adUnitId = slot.adUnitId
                        setAdSize(slot.adSize)
                        adListener = PreloadAdListener(pool, this)
                    }
                } else {
                    com.google.android.gms.ads.AdView(activity).apply {
                        adUnitId = slot.adUnitId
                        setAdSize(slot.adSize)
                        adListener = PreloadAdListener(pool, this)
                    }
                }


                // GAM slots request an APS bid before loading
                if (slot.adType == "gam") {
                    // The bid uses the slot's width and height plus an APS slot id read from
                    // resources; auto refresh is set to the view model's interval but paused right
                    // after loadAd, and the request is stored as the view's tag so it stays
                    // reachable from the taken view.
                    DTBAdRequest(activity).apply {
                        setAutoRefresh(activity.mainViewModel.getRefreshInterval())

                        setSizes(
                            DTBAdSize(
                                slot.adSize.width,
                                slot.adSize.height,
                                activity.getString(StringIds.netkeiba_aps_slot_uuid)
                            )
                        )

                        loadAd(ApsAdCallback(adView, request))
                        pauseAutoRefresh()
                        adView.tag = this
                    }
                } else {
                    // Without APS the view starts loading at once with the plain request.
                    adView.loadAd(request)
                }

                System.currentTimeMillis()
                pool.add(CachedAdView(adView))
            }
        }
    }
}
