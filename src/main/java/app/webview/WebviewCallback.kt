/*
 * Handles a callback result by kind: with kind 0 the argument is a purchase list, passed with the
 * three stored values to billingViewModel. Any other kind expects user info and then, depending on
 * session and network, sends the user back to the home tab, queries purchases (re-entering this
 * class with kind 0) or shows a no-internet error.
 */
package app.webview

import com.android.billingclient.api.Purchase
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import app.main.MainTab
import util.StringUtils
import app.error.ErrorCode

class WebviewCallback(private val fragment: CommonWebviewFragment,
                      private val value1: String,
        private val value2: String,
        private val value3: String,
        private val kind: Int
    ) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 ->
            {
            val purchasesList = p1 as List<Purchase>
            // Get Purchase
            fragment.billingViewModel.handlePurchaseUpdate(value1, value2, value3, purchasesList)
            }
            else ->
            {
            // Other kinds must pass a UserInfor; the cast throws otherwise.
            p1 as UserInfor
            if (fragment.mainViewModel.getSessionId().isBlank()) {
                // No user id: switch to the home tab and reopen the page of the selected tab
                val activity = fragment.activity
                if (activity is MainActivity) {
                    val currentIndex = activity.currentTabIndex
                    if (currentIndex != MainTab.HOME.index) {
                        activity.selectHomeTab(true)
                    }
                    // The tab key is the selected index as text, e.g. index 2 gives "2"; with no
                    // tab value it becomes "null".
                    val targetKey = activity.mainViewModel.tabLiveData.value?.index.toString()
                    activity.popFragmentsByTag(targetKey)
                    activity.reloadHomeFeedDelayed()
                }
            } else if (fragment.appManager.isNetworkAvailable()) {
                // The current page URL is saved before purchases are queried; with no URL nothing
                // is saved.
                fragment.commonWebviewBinding.webView.url?.let { fragment.billingViewModel.saveMonthlyGoodsCd(it) }
                fragment.startTimer()
                // Calls back into this class with kind 0, keeping the three values. With no
                // billing client the loading overlay is hidden again.
                fragment.billingClientLifecycle?.queryPurchases(
                    WebviewCallback(fragment, value1, value2, value3, 0)
                )
                    ?: fragment.cancelTimerAndHide()
            } else {
                fragment.context?.let { StringUtils.showError(ErrorCode.NO_INTERNET, it) }
            }
        }
        }
    }
}
