/*
 * Undoes the popup-like layout when the watched view leaves the window. It removes itself first,
 * so it runs once. Then it zeroes the parent's top padding, keeping the other sides, and
 * unregisters the layout listener installed with it.
 */
package app.dalvimex

import android.view.View
import android.view.ViewGroup

class PaddingResetAttachListener(
    private val fragment: View,
    private val parent: ViewGroup,
    private val parentLayoutListener: PopupLikeLayoutListener
) : View.OnAttachStateChangeListener {

    override fun onViewDetachedFromWindow(v: View) {
        fragment.removeOnAttachStateChangeListener(this)

        parent.setPadding(
            parent.paddingLeft, 0, parent.paddingRight, parent.paddingBottom
        )

        parent.removeOnLayoutChangeListener(parentLayoutListener)
    }

    override fun onViewAttachedToWindow(v: View) {}
}
