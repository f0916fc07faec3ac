/*
 * Meant for a ValueAnimator of ints (for example ofInt): each frame's value becomes the view's
 * layout height in pixels.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View

/**
 * Applies each animated Int value of a height animation as the view's layout height. The kind is
 * kept for the callers' numbering; every kind sets the height.
 */
class ViewHeightUpdateListener(
    private val kind: Int,
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The cast requires Int animated values, so a float animator would throw ClassCastException on
     * its first frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Assigning layoutParams back again asks the view to lay out again.
        view.layoutParams = view.layoutParams.also { it.height = animation.animatedValue as Int }
    }
}
