/*
 * Holds page-state flags, a URL and an index, plus one observable loading flag for bound views to
 * watch.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class WebviewModel : ViewModel() {
    var isPageLoading = false
    var isErrorShown = false
    var isReloadPending = false
    val isLoading      = ObservableField(false)

    var currentUrl     = ""
    var selectedIndex = -1
}
