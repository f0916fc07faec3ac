/*
 * Registered on the pager's view tree, the listener acts only after the pager has laid out its
 * pages, when setting currentItem takes effect.
 */
package app.obdemex.support

import android.view.ViewTreeObserver
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexFragment

/**
 * Waits for the week pager's first layout after a new result, then shows the page of the selected
 * (or active) race of that result. It removes itself, so each result moves the pager once.
 */
class LayoutReadyListener(
    private val fragment: ObdeMexFragment,
    private val cymevoResult: CymevoResult
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val viewPager = fragment.binding.viewPager
        // Removed first, so the later layout that the currentItem change causes does not run this
        // listener again.
        viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // A null cymevoList is passed as an empty list, and findRaceIndex picks the page from
        // that.
        viewPager.currentItem = fragment.findRaceIndex(cymevoResult, cymevoResult.cymevoList ?: arrayListOf())
    }
}
