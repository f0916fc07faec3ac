/*
 * Loads the menu tab URL from string resources into the fragment's web view.
 */
package app.ui.menu

import app.resources2.StringIds
import jp.co.welrefen.netkeiba.ui.main.fragment.menu.MenuFragment

class WebViewLoadRunnable(
    private val fragment: MenuFragment,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            // Either action code loads the same URL. The context check skips loading when the
            // fragment is detached, where getString would throw.
            0 -> if (fragment.context != null) fragment.webview.loadUrl(fragment.getString(StringIds.link_tab_menu))
            else -> if (fragment.context != null) fragment.webview.loadUrl(fragment.getString(StringIds.link_tab_menu))
        }
    }
}
