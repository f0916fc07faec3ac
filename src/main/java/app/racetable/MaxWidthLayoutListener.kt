package app.racetable

import android.view.View
import android.view.ViewTreeObserver
import app.resources2.DimenRes
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import kotlin.jvm.internal.Ref

/**
 * Narrows the title width once: 360 - 80 header end - 12 space gives 268.
 */
class MaxWidthLayoutListener(
    private val fragment: RaceTableFragment,
    private val width: Ref.FloatRef
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (fragment._binding == null) return

        with(fragment.binding) {
            if (layoutHeaderEnd.visibility != View.GONE) {
                width.element -= layoutHeaderEnd.width.toFloat()
            }
        }
        width.element -= fragment.resources.getDimension(DimenRes.space_12)
        fragment.binding.textHeaderTitle.maxWidth = width.element.toInt()
        // Removed after the first layout so the subtraction never repeats.
        fragment.binding.layoutHeaderEnd.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
