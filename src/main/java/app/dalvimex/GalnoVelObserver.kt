/*
 * Observes one LiveData on behalf of a horse page fragment, and type fixes which kind of value it
 * expects. Page-position values keep the page's selected tab in line with the mode view model's
 * tab. A tab change hides the tab fragments and shows the new one after a delay. User info decides
 * whether the ad container is shown, removed or filled. Race results are bound to the page and,
 * for users with a status, the page's results are updated.
 */
package app.dalvimex

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.model.enums.RaceTab
import app.rx2.UrlParser
import jp.co.welrefen.base.entity.RaceResultResponseItem
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @param type 0: page position, 1: user info, 2: race results, other: selected tab sync
 */
class GalnoVelObserver(
    private val fragment: GalnoVelPageFragment,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null position or one for another page is ignored, so only the page at
                // fragment.position reacts.
                val pos = value as Int?
                if (pos == null || pos != fragment.position) {
                    return
                }
                val currentTab = fragment.galnoVelModeViewModel.selectedTab
                // selectedTabData is set to the mode's tab before either branch runs.
                fragment.pageViewModel.selectedTabData.set(currentTab)

                // On the information tab both view models are set to the current tab and the
                // switching delay is skipped.
                if (fragment.galnoVelModeViewModel.selectedTab == RaceTab.TAB_INFORMATION.value) {
                    fragment.galnoVelModeViewModel.selectedTab = currentTab
                    fragment.pageViewModel.selectedTab = currentTab
                } else {
                    // The switch runs only when the page's tab differs from the mode's tab, so a
                    // repeat of the same position does nothing.
                    if (fragment.pageViewModel.selectedTab != fragment.galnoVelModeViewModel.selectedTab) {
                        fragment.pageViewModel.selectedTab = fragment.galnoVelModeViewModel.selectedTab
                        fragment.pageViewModel.isTabSwitching.value = true
                        fragment.hideTabFragments()
                        // isTabSwitching stays true for about 350 ms: 300 ms before the module is
                        // shown, then 50 ms more. For tab 2 the tag is "GalnoVelModuleFragment2".
                        // lifecycleScope cancels this when the fragment is destroyed.
                        fragment.lifecycleScope.launch {
                            delay(300)
                            val tag = "GalnoVelModuleFragment$currentTab"
                            fragment.showTabFragment(tag)
                            delay(50)
                            fragment.pageViewModel.isTabSwitching.value = false
                        }
                    }
                }
            }
            1 -> {
                val userInfor = value as UserInfor?
                if (userInfor != null) {
                    // The ad-free decision is made by UrlParser.isAdFree on the received user
                    // info.
                    val isNoAds = UrlParser.isAdFree(userInfor)

                    // Ad-free users get the container hidden and the ad removed. Others get the
                    // ad placed only if none exists yet and the host is MainActivity.
                    fragment.binding.adViewContainer.isVisible = !isNoAds
                    if (isNoAds) {
                        fragment.destroyAds()
                    } else if (fragment.adViews == null) {
                        val popupAction = RacePageActionLambda(fragment, 0)
                        val activity = fragment.activity
                        if (activity is MainActivity) {
                            popupAction.invoke(activity)
                        }
                    }
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val results = value as List<RaceResultResponseItem>?
                val argument = fragment.pageViewModel.horseArguments
                // Both the results and the page's horseId must be present. Otherwise nothing is
                // bound.
                val horseId = argument?.horseId
                if (results != null && horseId != null) {
                    val passageList = GalnoVelPageFragment.findResultsById(horseId, results)

                    // The first result with a matching horseId is bound, or null if none matches.
                    fragment.binding.setResultItem(results.find { it.horseId == horseId })

                    // User info is read once, not observed. If it has no status yet,
                    // updateRaceResults is skipped and this branch does not rerun when status
                    // arrives.
                    val userInfor = fragment.mainViewModel.userInfoLiveData.value
                    val status = userInfor?.status
                    if (status != null) {
                        fragment.updateRaceResults(horseId, fragment.position, passageList)
                    }
                }
            }
            else -> {
                val pos = value as Int?
                if (pos == null || pos != fragment.position) {
                    return
                }
                // For this page only, selectedTabData is reset to the mode's tab when it is empty
                // or out of step.
                val pair = fragment.pageViewModel.selectedTabData.get() as Int?
                val currentTab = fragment.galnoVelModeViewModel.selectedTab
                if (pair == null || pair != currentTab) {
                    fragment.pageViewModel.selectedTabData.set(fragment.galnoVelModeViewModel.selectedTab)
                }
            }
        }
    }
}
