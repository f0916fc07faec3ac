/*
 * The listener is set on each blink animation, and only onAnimationEnd acts; target must be of the
 * type that kind implies.
 */
package app.race.odds

import android.view.View
import android.view.animation.Animation
import app.binding.HorseCellView

/**
 * Ends the odds update blink: kind 0 on the odds header's horse-name row (a View), kind 1 on a
 * horse table row's odds cell (a HorseCellView). When the animation ends the view keeps no
 * animation, so the next odds update starts a fresh one.
 */
class OddsAnimationListener(private val target: Any, private val kind: Int) : Animation.AnimationListener {
    /**
     * Start and repeat need no action.
     */
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        when (kind) {
            // Under kind 0 a target that is not a View throws ClassCastException, and otherwise
            // one that is not a HorseCellView does.
            0 -> (target as View).clearAnimation()
            else -> (target as HorseCellView).itemView.clearAnimation()
        }
    }
}
