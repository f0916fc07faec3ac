/*
 * On the first attach of a view, installs a PopupLikeLayoutListener on its parent. It then either
 * registers PaddingResetAttachListener to undo that on detach, or undoes it at once if the view is
 * already detached.
 */
package app.dalvimex

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.PopupLikeFragment

class PopupPaddingAttachListener(
    private val fragment: View,
    private val heightPx: Int,
    private val popupLikeFragment: PopupLikeFragment
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Removed right away, so the setup runs only once.
        fragment.removeOnAttachStateChangeListener(this)

        // If the parent is not a ViewGroup, nothing is installed.
        val rootView = v.parent as? ViewGroup
        rootView?.let { parent ->

            val parentLayoutListener = PopupLikeLayoutListener(parent, heightPx, popupLikeFragment, v)
            parent.addOnLayoutChangeListener(parentLayoutListener)

            // A view that detached again before this point is reset immediately: its top padding
            // is zeroed and the new listener removed.
            val attached = ViewCompat.isAttachedToWindow(v)
            if (attached) {
                // デタッチ時にパディングとリスナーを解除
                v.addOnAttachStateChangeListener(
                    PaddingResetAttachListener(v, parent, parentLayoutListener)
                )
            } else {
                parent.setPadding(
                    parent.paddingLeft, 0, parent.paddingRight, parent.paddingBottom
                )
                parent.removeOnLayoutChangeListener(parentLayoutListener)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
