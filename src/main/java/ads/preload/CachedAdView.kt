/*
 * Wraps one pooled banner view as the element type of each pool list.
 */
package ads.preload

import com.google.android.gms.ads.BaseAdView

class CachedAdView(
    val adView: BaseAdView
)
