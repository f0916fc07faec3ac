/*
 * Caps the race name's width after layout by subtracting frameLayout3's width (unless GONE) and
 * the space_12 dimension from a shared width, then unregisters itself.
 */
package app.racetable

import android.view.View
import android.view.ViewTreeObserver
import app.resources2.DimenRes
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import kotlin.jvm.internal.Ref

class MaxWidthLayoutListener(
    private val fragment: RaceTableFragment,
    private val width: Ref.FloatRef
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Returning here keeps the listener registered, so the next layout pass tries again.
        if (fragment._binding == null) return

        with(fragment.binding) {
            if (frameLayout3.visibility != View.GONE) {
                // The width Ref is changed in place, e.g. 1000 minus a 200 px frame minus a 30 px
                // spacing gives a maxWidth of 770.
                width.element -= frameLayout3.width.toFloat()
            }
        }
        width.element -= fragment.resources.getDimension(DimenRes.space_12)
        fragment.binding.tvRaceName.maxWidth = width.element.toInt()
        // Unregistering after the first full pass stops the width from being reduced again on
        // every later layout.
        fragment.binding.frameLayout3.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
