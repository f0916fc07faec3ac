package trainingtime.listeners

import ads.BaseActivity
import androidx.fragment.app.Fragment
import app.main.MainTab
import app.model.enums.NewsTab
import app.model.enums.TabCode
import app.resources2.ColorIds
import app.resources2.StringIds
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.trainingtime.TrainingTimeFragment

/**
 * Function reference to TrainingTimeFragment's link handlers:
 * openRaceTable (kind 0), openRaceName (kind 2) or openWebView (any other kind).
 */
class TrainingTimeLinkCallback(
    private val kind: Int,
    private val receiver: TrainingTimeFragment
) : (String) -> Unit {

    /**
     * Kinds 0 and 2 ignore blank URLs. Kind 1 and any other kind pass every URL to
     * openWebView.
     */
    fun openLink(url: String) {
        when (kind) {
            0 -> {
                with(receiver) {
                    if (!url.isBlank()) {
                        // When tabLiveData holds no value, tabIndex becomes the string "null".
                        val tabIndex = mainViewModel.tabLiveData.value?.index.toString()

                        // Find the race table inside the race footer shown below the race horse mode of the current tab
                        val fragments = activity?.supportFragmentManager?.fragments ?: emptyList()
                        var galnoVelModeFragment: Fragment? = null
                        var raceTableFragment: RaceTableFragment? = null
                        // The search walks from the last fragment down. It records the
                        // GalnoVelModeFragment, then takes the race table from the footer found
                        // below it, or stops at the first other fragment.
                        for (index in fragments.indices.reversed()) {
                            val current = fragments[index]
                            val tag = current.tag
                            // Tagged fragments that fail the check against tabIndex are skipped.
                            // Untagged fragments are never skipped here.
                            if (tag != null && !tag.contains(tabIndex.toString())) {
                                continue
                            }
                            if (current is GalnoVelModeFragment) {
                                galnoVelModeFragment = current
                                continue
                            }
                            val isFooter = current is RaceFooterFragment
                            // A footer seen before any GalnoVelModeFragment is passed over, not
                            // used.
                            if (!isFooter && galnoVelModeFragment is GalnoVelModeFragment) {
                                break
                            }
                            if (isFooter && galnoVelModeFragment is GalnoVelModeFragment) {
                                // raceTableFragment stays null when the footer has no
                                // RaceTableFragment child.
                                raceTableFragment = (current as RaceFooterFragment).childFragmentManager.fragments
                                    .firstOrNull { it is RaceTableFragment } as? RaceTableFragment
                                break
                            }
                        }

                        // Remove the race horse mode fragments on top of the current tab
                        val fragmentsToRemove = activity?.supportFragmentManager?.fragments ?: emptyList()
                        // This must run after the search, which needs the GalnoVelModeFragment
                        // still present. It removes only the run of GalnoVelModeFragments from
                        // the top of this tab.
                        for (index in fragmentsToRemove.indices.reversed()) {
                            val current = fragmentsToRemove[index]
                            val tag = current.tag
                            if (tag != null && !tag.contains(tabIndex.toString())) {
                                continue
                            }
                            if (current !is GalnoVelModeFragment) {
                                break
                            }
                            removeFragment(current)
                        }

                        // postValue delivers later on the main thread, not before the code below
                        // runs.
                        mainViewModel.isConnectedLiveData.postValue(true)
                        (activity as? MainActivity)?.removeFragmentByTag(GalnoVelModeFragment::class.java.simpleName)

                        // When a race table is found, it is reloaded in place and the method
                        // returns. Otherwise MainActivity opens a new race table.
                        if (raceTableFragment != null) {
                            if (mainViewModel.tabLiveData.value == MainTab.HOME) {
                                val baseActivity: BaseActivity? = activity as? MainActivity
                                baseActivity?.setStatusBarColor2(resources.getString(ColorIds.white))
                            }
                            raceTableFragment.reloadRace(url, forceLoad = true)
                            val trackingCode = TabCode.LL_OUT_OF_CLOCK
                            raceTableFragment.selectMenu(trackingCode.value)
                            raceTableFragment.loadFooterDelayed(
                                String.format(raceTableFragment.getString(StringIds.link_webview_common_footer), url)
                            )
                            raceTableFragment.pushPage(
                                Triple(trackingCode.value, null, url)
                            )
                            raceTableFragment.tabSelector.selectTab(NewsTab.TAB_NORMAL.value)
                            return
                        }

                        (activity as? MainActivity)?.showRaceTable(url)
                    }
                }
            }
            1 -> receiver.openWebView(url)
            2 -> {
                with(receiver) {
                    if (!url.isBlank()) {
                        // The URL is inserted into the race-name link format before opening.
                        openWebView(String.format(getString(StringIds.link_open_url_race_name), url))
                    }
                }
            }
            else -> receiver.openWebView(url)
        }
    }

    /**
     * This lets the callback be passed wherever a (String) -> Unit is expected.
     */
    override fun invoke(p1: String) {
        openLink(p1)
    }
}
