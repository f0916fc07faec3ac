/*
 * Exposes JavaScript-callable methods for the menu web view. Starting a sort stops parent views
 * from intercepting the web view's touches.
 */
package app.ui.menu

import android.webkit.JavascriptInterface
import jp.co.welrefen.netkeiba.ui.main.fragment.menu.MenuFragment

class MenuJsBridge(private val fragment: MenuHost?) {
    @JavascriptInterface
    fun onStartSortMenu() {
        // With a null host the call is ignored.
        if (fragment != null) {
            (fragment as MenuFragment).menuBinding.menuWebView.requestDisallowInterceptTouchEvent(true)
        }
    }

    @JavascriptInterface
    fun onStopSortMenu() {
    }

    @JavascriptInterface
    fun onChangeSortMenu() {
    }
}
