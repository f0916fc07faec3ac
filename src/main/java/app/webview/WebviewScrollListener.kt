/*
 * Expands the app bar with animation whenever the web view is scrolled to the very top and the bar
 * isn't locked; this listener never collapses it.
 */
package app.webview

import android.view.View
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment

class WebviewScrollListener(commonWebviewFragment: CommonWebviewFragment) : View.OnScrollChangeListener {
    val fragment: CommonWebviewFragment

    init {
        this.fragment = commonWebviewFragment
    }

    override fun onScrollChange(webView: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // This runs on every scroll event at the top: scrollY 0 expands the bar, while scrollY 5
        // does nothing, so setExpanded may be called repeatedly.
        if (!fragment.isAppBarLocked && scrollY <= 0) {
            val commonWebviewBinding = fragment.commonWebviewBinding
            val appBarLayout = commonWebviewBinding.appBarLayout
            val expanded = true
            val animate = true
            // The public two-argument form expands with force = true.
            appBarLayout.setExpanded(expanded, animate)
        }
    }
}
