/*
 * Watches a bottom sheet and, the first time it reaches STATE_HIDDEN, unregisters itself and tells
 * the fragment to dismiss the memo sheet; slide events are ignored.
 */
package app.evtefen

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.co.welrefen.netkeiba.ui.main.fragment.evtefen.EvteFenFragment

/**
 * BottomSheet の「隠れた状態」を監視するリスナー。
 * 一度だけ呼ばれるように、隠れたら自分を剥がす。
 */
class BottomSheetHideCallback(
    val behavior: BottomSheetBehavior<*>,
    val fragment: EvteFenFragment
) : BottomSheetCallback() {

    override fun onStateChanged(
        view: View,
        newState: Int,
    ) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Removed before dismissing, so later hidden transitions do not call dismissMemoSheet
            // again.
            behavior.removeBottomSheetCallback(this)
            fragment.dismissMemoSheet()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // no-op
    }
}
