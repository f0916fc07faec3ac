/*
 * Routes updates from several LiveData sources into a LorreLorFragment, with type choosing the
 * branch and what data holds. The branches handle a CymevoResult for ObdeMexFragment, a list for
 * SolvoToFragment, an announcement, an error state, a page id, a URL, a MainTab and user info for
 * ads. Each branch casts data, and most ignore null.
 */
package app.lorrelor

import android.view.View
import androidx.lifecycle.Observer
import ads.AdFragment
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.Announcement
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorFragment
import jp.co.welrefen.netkeiba.ui.modules.solvoto.SolvoToFragment
import jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexFragment
import kotlinx.coroutines.internal.f_2
import app.rx2.UrlParser
import app.resources2.ViewIds
import app.main.MainTab

class LorreLorObserver(val fragment: LorreLorFragment, val type: Int)
    : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (type) {
            // Hands the result to the child ObdeMexFragment's view model, then stops
            // performanceTrace and clears it so a later result finds it null.
            0 -> {
                (data as CymevoResult?)?.let { item ->
                    (fragment.childFragmentManager.findFragmentById(ViewIds.fragment_race_week) as ObdeMexFragment)
                            .obdeMexViewModel.cymevoResultLiveData.setValue(item)
                    fragment.performanceTrace?.stop()
                    fragment.performanceTrace = null
                }
            }

            // Any non-null list, even an empty one, ends the spinner and is posted to the child
            // SolvoToFragment.
            1 -> {
                (data as List<Any>?)?.let { item ->
                    fragment.lorreLorBinding.refreshLayout.isRefreshing = false
                    (fragment.childFragmentManager.findFragmentById(ViewIds.fragment_race_feature) as SolvoToFragment)
                            .viewModel.features.postValue(item)
                }
            }

            2 -> {
                (data as Announcement?)?.let { item ->
                    fragment.lorreLorBinding.refreshLayout.isRefreshing = false
                    // Null or empty details, or a count of exactly 0, count as empty; details with
                    // a null count do not.
                    if (item.announcementDetailt.isNullOrEmpty() || (item.count != null && item.count == 0)) {
                        // Here emptyView goes to f_2.D0 and recyclerView to f_2.G; the other
                        // branch swaps the two and passes the announcement to informationAdapter.
                        f_2.D0(fragment.lorreLorBinding.emptyView)
                        f_2.G(fragment.lorreLorBinding.recyclerView)
                    } else {
                        f_2.D0(fragment.lorreLorBinding.recyclerView)
                        fragment.informationAdapter.setAnnouncement(item)
                        f_2.G(fragment.lorreLorBinding.emptyView)
                    }
                }
            }

            3 -> {
                // Unlike the other branches, this cast is non-null, so data must be an ErrorState.
                val errorState = data as ErrorState
                fragment.lorreLorBinding.refreshLayout.isRefreshing = false
                fragment.context?.let { f_2.A0(it, errorState.errorCode) }
            }

            4 -> {
                // Page ids matter only while HOME is the shown tab; another page pauses the web
                // view's video, and this fragment's page resumes it.
                val pageId = data as Int?
                if (fragment.mainViewModel.tabLiveData.value == MainTab.HOME) {
                    if (pageId != fragment.lorreLorViewModel.position) {
                        fragment.internalWebviewFragment.pauseVideo()
                    } else {
                        fragment.internalWebviewFragment.resumeVideo()
                        val sessionId = fragment.mainViewModel.getSessionId()
                        // A new, non-empty session id while not loading is stored in cymevoDate
                        // and currentTabId before refreshOnScroll. Otherwise refreshData runs, and
                        // showUpdateLiveData gets whether the "race" tab URL is allowed.
                        if (sessionId.isNotEmpty() && fragment.lorreLorViewModel.cymevoDate != sessionId
                                && fragment.lorreLorViewModel.isLoading.get() == false) {
                            fragment.lorreLorViewModel.cymevoDate = sessionId
                            fragment.mainViewModel.currentTabId = sessionId
                            fragment.lorreLorBinding.refreshLayout.isRefreshing = false
                            fragment.refreshOnScroll(true, true)
                        } else {
                            fragment.refreshData()
                            fragment.mainViewModel.showUpdateLiveData
                                    .postValue(fragment.mainViewModel.isTabUrlAllowed(tab = "race"))
                        }
                    }
                }
            }

            5 -> {
                (data as String?)?.let { url ->
                    if (fragment.mainViewModel.tabLiveData.value == MainTab.HOME) {
                        // On HOME, a URL containing "HomeFeedFragment" while badgeCountLiveData
                        // holds this fragment's position resumes video and refreshes; any other
                        // URL pauses it.
                        if (url.contains("HomeFeedFragment")
                                && fragment.mainViewModel.badgeCountLiveData.value == fragment.lorreLorViewModel.position) {
                            fragment.internalWebviewFragment.resumeVideo()
                            fragment.refreshData()
                        } else {
                            fragment.internalWebviewFragment.pauseVideo()
                        }
                    }
                }
            }

            // Leaving HOME pauses video only when not loading and badgeCountLiveData equals this
            // fragment's position.
            6 -> {
                (data as MainTab?)?.takeIf { it != MainTab.HOME
                        && fragment.lorreLorViewModel.isLoading.get() == false
                        && fragment.mainViewModel.badgeCountLiveData.value ==
                        fragment.lorreLorViewModel.position }
                        ?.let {
                            fragment.internalWebviewFragment.pauseVideo()
                        }
            }

            else -> {
                (data as UserInfor?)?.let { userInfo ->
                    val noAds = UrlParser.isAdFree(userInfo)
                    // Ad-free users get both frames hidden and ads destroyed; other users get them
                    // shown and loadAds called within the AdFragment scope.
                    fragment.lorreLorBinding.bottomFrame.visibility =
                            if (noAds) View.GONE else  View.VISIBLE
                    fragment.lorreLorBinding.topFrame.visibility =
                            if (noAds) View.GONE else  View.VISIBLE
                    if (noAds) {
                        fragment.destroyAds()
                    } else {
                        with(AdFragment) { fragment.loadAds() }
                    }
                }
            }
        }
    }
}
