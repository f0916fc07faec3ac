package base

import ads.AdFragment
import android.view.ViewGroup
import android.webkit.WebView

/**
 * Base of the tab screens. It adds to AdFragment (which holds the Back hook handleBackPressed)
 * the check whether a tab has screens opened over its root, and WebView clean-up.
 */
abstract class BaseFragment : AdFragment() {

    /**
     * True when a visible screen is opened on top of the tab with the given index: its tag holds
     * the index, while a tab's root is tagged with its bare class name.
     */
    fun isTabActive(tabIndex: String): Boolean {
        val fragments = activity?.supportFragmentManager?.fragments ?: return false
        return fragments.any { it != null && it !== this && it.isVisible && it.tag?.contains(tabIndex) == true }
    }

    /** Stops the page, detaches the WebView from its parent and destroys it. */
    fun destroyWebView(webView: WebView?) {
        if (webView == null) return
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.removeAllViews()
        webView.destroy()
    }

    /** Shows an error dialog with the given title and message. */
    fun showErrorDialog(title: String, message: String) {
        showDialog(title, message)
    }
}
