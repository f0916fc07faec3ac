/*
 * Watches a pooled view's first load result and removes that view from its shared pool list when
 * the load fails, leaving loaded views in place.
 */
package ads.preload

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError

class PreloadAdListener(
    val pool: MutableList<CachedAdView>,
    val adView: BaseAdView
) : AdListener() {
    /**
     * Only the first load outcome is acted on; later callbacks return early.
     */
    var isLoadHandled = false

    override fun onAdLoaded() {
        if (isLoadHandled) return
        isLoadHandled = true
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        if (isLoadHandled) return
        isLoadHandled = true
        pool.removeAll { it.adView === adView }
    }
}
