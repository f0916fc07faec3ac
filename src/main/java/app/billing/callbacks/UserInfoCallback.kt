/*
 * Reacts to a user-info update from the purchase popup. The incoming value is cast to UserInfor,
 * but only the session state decides the path. With no session, the activity returns to the home
 * tab, pops that tab's fragments and reloads the home feed. With a session and a network
 * connection, it saves the WebView URL and shows the loader. It then asks the billing lifecycle to
 * query purchases, passing a RaceCacheAction built from the constructor's race parameters.
 * Offline, it hands the NO_INTERNET code to f_2.A0.
 */
package app.billing.callbacks

import app.error.ErrorCode
import app.main.MainTab
import app.race.data.RaceCacheAction
import kotlinx.coroutines.internal.f_2
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.billing.BillingViewModel
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel

class UserInfoCallback(
    private val viewModel: MainViewModel,
    private val fragment: PopupDialogBottomSheetFragment,
    private val paramAnalysisRaceId: String,
    private val paramAnalysisType: String,
    private val paramAnasisisOpenType: String
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val userInfor = arg as UserInfor
        if (viewModel.getSessionId().isBlank()) {
            val ma = fragment.activity as? MainActivity
            ma?.let { activity ->
                val currentTab2 = activity.currentTabIndex
                // The home tab is selected only when it is not already current.
                if (currentTab2 != MainTab.HOME.index) {
                    activity.selectHomeTab(true)
                }

                // The tag is read from the live tab value. A null value gives the tag "null".
                val tag = activity.mainViewModel.tabLiveData.value?.index.toString()
                activity.popFragmentsByTag(tag)
                activity.reloadHomeFeedDelayed()
            }
        } else {
            if (fragment.connectivityChecker.isNetworkAvailable()) {
                val url = fragment.binding.webview.url
                // The monthly goods code is saved from the current URL; a null URL skips this.
                url?.let { fragment.billingViewModel.saveMonthlyGoodsCd(it) }

                fragment.startTimerAndShow()
                val lifecycle = fragment.billingLifecycle
                if (lifecycle != null) {
                    // RaceCacheAction gets branch 1 and the fragment, so the query result returns
                    // to this popup.
                    lifecycle.queryPurchases(
                        RaceCacheAction(
                            paramAnalysisRaceId,
                            paramAnalysisType,
                            paramAnasisisOpenType,
                            1,
                            fragment
                        )
                    )
                } else {
                    // Without a billing lifecycle no query runs, so the loader just shown is
                    // hidden again at once.
                    fragment.cancelTimerAndHide()
                }
            } else {
                fragment.context?.let {
                    f_2.A0(
                        it,
                        ErrorCode.NO_INTERNET.code
                    )
                }
            }
        }
    }
}
