/*
 * Waits one second, then adds the given ad view to the fragment's container layout, so the binding
 * must still be non-null at that point.
 */
package racelist

import com.google.android.gms.ads.BaseAdView
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListFragment
import kotlinx.coroutines.delay

/**
 * 広告追加処理
 */
suspend fun attachAdView(fragment: RaceListFragment, adView: BaseAdView) {
    delay(1000)
    fragment.binding!!.containerLayout.addView(adView)
}
