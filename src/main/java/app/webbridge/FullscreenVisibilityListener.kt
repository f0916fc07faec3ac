/*
 * On each system UI visibility change, while the owner has an activity, the owner's custom view is
 * stretched to fill its FrameLayout parent with no margins on black. Then owner.fullscreenFlags
 * are set again on the window's decor view. The cast needs FrameLayout.LayoutParams and throws
 * otherwise.
 */
package app.webbridge

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import app.webclient.FullscreenChromeClient

class FullscreenVisibilityListener(val owner: FullscreenChromeClient) : View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        owner.activity?.let { activity ->
            val params = owner.customView?.layoutParams as FrameLayout.LayoutParams
            owner.customView?.setBackgroundColor(Color.BLACK)
            params.bottomMargin = 0
            params.topMargin = 0
            params.leftMargin = 0
            params.rightMargin = 0
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            owner.customView?.layoutParams = params

            activity.window.decorView.systemUiVisibility = owner.fullscreenFlags
        }
    }
}
