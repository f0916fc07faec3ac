/*
 * Routes TopFragment's observed values, with kind choosing the branch for each instance. Kind 0
 * passes features to the embedded SolvoToFragment and stops the refresh spinner. Kinds 1 and 4 act
 * on user info: kind 1 toggles the ad frames, and kind 4 loads ads and republishes the user. Kind
 * 2 reloads the internal web view on a matching home tab. Kind 3 loads cymevo. Any other kind
 * treats the value as an error state.
 */
package app.home.top

import android.view.View
import androidx.lifecycle.Observer
import ads.AdFragment
import app.main.MainTab
import app.resources2.ViewIds
import app.rx2.UrlParser
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopFragment
import jp.co.welrefen.netkeiba.ui.modules.solvoto.SolvoToFragment
import kotlinx.coroutines.internal.f_2

// kind selects which of the fragment's observed values this instance handles.
class TopFragmentObserver(private val fragment: TopFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // An empty list leaves the refresh spinner running, since only the non-empty path
                // stops it.
                val data = t as List<*>
                if (data.isNotEmpty()) {
                    // Throws if no fragment with this id exists or it is not a SolvoToFragment.
                    val solvoToFragment =
                        fragment.childFragmentManager.findFragmentById(ViewIds.fragment_race_feature) as SolvoToFragment
                    solvoToFragment.viewModel.features.postValue(data)
                    fragment.topBinding.swipeRefresh.isRefreshing = false
                }

            }
            1 -> {
                // A safe cast, so a null or non-UserInfor value is ignored.
                val user = t as? UserInfor
                if (null != user) {
                    // A premium result hides all three ad frames and destroys the ads; otherwise
                    // all three are shown.
                    val distributionControl = UrlParser.isPremium(user)
                    fragment.topBinding.adFrameBottom.visibility = if (!distributionControl) View.VISIBLE else View.GONE
                    fragment.topBinding.adFrameTop.visibility = if (!distributionControl) View.VISIBLE else View.GONE
                    fragment.topBinding.adFrameMiddle.visibility = if (!distributionControl) View.VISIBLE else View.GONE
                    if (distributionControl) {
                        fragment.destroyAds()
                    }
                }
            }
            2 -> {
                val runJs = t as? String
                // Acts only while the home tab is current and the string names HomeFeedFragment.
                if (fragment.mainViewModel.currentTab.value == MainTab.HOME && runJs != null) {
                    if (runJs.contains("HomeFeedFragment")) {
                        // The reload happens only when this value equals the fragment's position
                        // in the top view model.
                        val selectedTab = fragment.mainViewModel.badgeCountLiveData.value as Int?
                        val currentPosition = fragment.topViewModel.position

                        if (selectedTab != null && selectedTab == currentPosition) {
                            fragment.internalWebviewFragment.binding.internalWebview.reload()

                            val viewModel = fragment.topViewModel
                            // A pending scroll uses up one reload: the flag is cleared and
                            // refreshIfNeeded is skipped that time.
                            if (!viewModel.pendingScroll) {
                                fragment.refreshIfNeeded()
                            } else {
                                viewModel.pendingScroll = false
                            }
                        }
                    }
                }
            }
            // For kind 3, true loads cymevo 1 and false loads cymevo 0. A null value throws on the
            // cast.
            3 -> if (t as Boolean) fragment.topViewModel.loadCymevo(1) else fragment.topViewModel.loadCymevo(0)
            4 -> {
                val user = t as? UserInfor
                if (null != user) {
                    // loadAds is called with AdFragment as the receiver scope, and only for
                    // non-premium users.
                    if (!UrlParser.isPremium(user)) with(AdFragment) { fragment.loadAds() }
                    // The user is posted for premium and non-premium users alike.
                    fragment.mainViewModel.userInfoLiveData.postValue(user)
                }
            }
            else -> {
                // Stops the spinner, then passes the error code to f_2.A0 only if the fragment
                // still has a context.
                val error = t as ErrorState
                fragment.topBinding.swipeRefresh.isRefreshing = false
                fragment.context?.let { f_2.A0(it, error.errorCode) }
            }
        }
    }

}
