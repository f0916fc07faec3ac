/*
 * When an animation ends, runs the optional callback and resets the text view's height to wrap
 * content.
 */
package app.race.odds

import android.animation.Animator
import android.view.ViewGroup
import android.widget.TextView

class WrapContentAnimatorListener(
        private val viewNum: (() -> Unit)?,
        private val view: TextView
) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
                viewNum?.invoke()
                // Assigning layoutParams again, rather than only changing the height field, makes
                // the view request a new layout.
                view.layoutParams =
                        view.layoutParams.also { lp ->
                                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
        }
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
}
