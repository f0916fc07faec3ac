/*
 * Holds an ad unit id, its type and size, together with the container view the ad is placed into.
 */
package app.racetable

import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize

class AdConfig(
    val adUnitId: String,
    val adType: String,
    val adSize: AdSize,
    viewContainer: FrameLayout
) {
    val viewContainer: ViewGroup

    init {
        this.viewContainer = viewContainer
    }
}
