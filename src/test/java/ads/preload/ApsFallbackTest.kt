/*
 * Builds a two-view pool whose PreloadAdListeners both point at that pool, and runs an APS request
 * for only one view. With no bid, that view's fallback request fails and its listener removes it.
 */
package ads.preload

import android.os.Looper
import com.amazon.device.ads.DTBAdRequest
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The GAM path: the APS bid comes before the ad request; with no bid the view falls back to
 * its plain request, and that request's "no fill" takes the view out of its pool.
 */
@RunWith(RobolectricTestRunner::class)
class ApsFallbackTest {

    @Test
    fun noBidFallsBackToThePlainRequestWhoseNoFillLeavesThePool() {
        val context = RuntimeEnvironment.getApplication()
        val pool = mutableListOf<CachedAdView>()
        val kept = AdManagerAdView(context).apply { adListener = PreloadAdListener(pool, this) }
        val failing = AdManagerAdView(context).apply { adListener = PreloadAdListener(pool, this) }
        pool += CachedAdView(kept)
        pool += CachedAdView(failing)
        // The callback carries the plain request it falls back to.
        DTBAdRequest(context).loadAd(ApsAdCallback(failing, AdRequest.Builder().build()))
        shadowOf(Looper.getMainLooper()).idle()
        // Identity, not equality, shows the surviving entry is the view that never loaded.
        assertTrue(pool.size == 1 && pool[0].adView === kept)
    }
}
