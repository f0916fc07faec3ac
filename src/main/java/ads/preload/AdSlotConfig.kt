package ads.preload

import com.google.android.gms.ads.AdSize

class AdSlotConfig(
    val adUnitId: String,
    val adType: String,         // "gam" selects an Ad Manager view
    val adSize: AdSize
) {
    /**
     * Target pool size; fillPools tops each slot's pool up to this many views.
     */
    val count: Int = 1
}
