/*
 * On each global layout pass, compares the window's visible frame with the screen height and
 * stores an over-15% hidden flag in activity.adLoaded. It then finds the visible fragment for the
 * current tab. A RaceFooterFragment gets f_2.G on the bottom nav and either a hidden race footer
 * or a raceFooterVisibilityUpdate call. Any other fragment hides the race footer, then sets the
 * bottom nav, ad container and selectedIndex from the connection state, the flag,
 * showUpdateLiveData and login state.
 */
package app.main

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment
import kotlinx.coroutines.internal.f_2
import kotlinx.coroutines.launch

class MainLayoutListener(
    private val activity: MainActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val r = Rect()
        activity.mainBinding.mainContainer.getWindowVisibleDisplayFrame(r)
        val displayMetrics = activity.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // Example: a 2000 px screen with a visible frame bottom of 1600 gives 400, above the 300
        // px threshold, so the flag is true; a bottom of 1900 gives 100, so it is false.
        val heightDiff = screenHeight - r.bottom
        // 画面の15%を超えて隠れている場合はキーボード表示中とみなす
        val adVisibility = heightDiff > screenHeight * 0.15
        // This is computed before the flag is written, so it records whether this pass flipped the
        // flag; the coroutine helpers receive it.
        val visibilityChanged = activity.adLoaded != adVisibility
        if (activity.adLoaded != adVisibility) {
            activity.adLoaded = adVisibility
        }

        // 表示されているFragmentを取得
        val currentFragment: Fragment? = activity.supportFragmentManager.fragments.lastOrNull {
            val fragmentTag = it.tag ?: return@lastOrNull false
            val currentTab = activity.mainViewModel.tabLiveData.value ?: return@lastOrNull false
            it.isVisible && fragmentTag.contains("${currentTab.index}")
        }

        when (currentFragment) {
            is RaceFooterFragment -> {
                f_2.G(activity.mainBinding.mainBottomNavView)
                if (activity.adLoaded) {
                    // キーボード表示中の場合
                    when (activity.mainViewModel.showUpdateLiveData.value ?: false) {
                        true -> {
                            f_2.G(activity.mainBinding.adViewContainer)
                        }
                        false -> { }
                    }
                    activity.mainBinding.layoutRaceFooter.root.isVisible = false // レースフッター非表示
                } else {
                    // キーボード非表示の場合
                    activity.lifecycleScope.launch {
                        raceFooterVisibilityUpdate(visibilityChanged, activity, currentFragment)
                    }
                }
            }
            else -> {
                // 各フッターの表示調整
                activity.mainBinding.layoutRaceFooter.root.isVisible = false // レースフッター非表示
                // A null connection value counts as connected; only an explicit false takes the
                // offline branch.
                when (activity.mainViewModel.isConnectedLiveData.value != false) {
                    true -> {
                        when (activity.adLoaded) {
                            true -> {
                                when (activity.mainViewModel.showUpdateLiveData.value ?: false) {
                                    true -> {
                                        f_2.G(activity.mainBinding.adViewContainer) // 広告コンテナ非表示
                                    }
                                    false -> { }
                                }
                                activity.mainBinding.mainBottomNavView.isVisible = false // ボトムナビ非表示
                            }
                            false -> {
                                // adContainerUpdate is launched only while the bottom nav is
                                // hidden; if the nav is already visible, this pass does nothing
                                // here.
                                if (!activity.mainBinding.mainBottomNavView.isVisible) {
                                    activity.lifecycleScope.launch {
                                        adContainerUpdate(activity, visibilityChanged)
                                    }
                                }
                            }
                        }
                    }
                    false -> {
                        activity.mainBinding.mainBottomNavView.isVisible = false // ボトムナビ非表示
                        when (activity.adLoaded) {
                            true -> {
                                // Offline with the flag set, selectedIndex holds the hidden pixel
                                // height; it goes back to 0 once the flag clears.
                                activity.mainViewModel.selectedIndex = heightDiff
                                when (activity.mainViewModel.showUpdateLiveData.value ?:false) {
                                    true -> {
                                        f_2.G(activity.mainBinding.adViewContainer) // 広告コンテナ非表示
                                    }
                                    false -> { }
                                }
                            }
                            false -> {
                                activity.mainViewModel.selectedIndex = 0
                                // f_2.D0 is reached only when the container is not visible,
                                // showUpdateLiveData is true and isUserLoggedIn returns false;
                                // every other combination leaves the container as it is.
                                when (activity.mainBinding.adViewContainer.isVisible) {
                                    false -> {
                                        when (activity.mainViewModel.showUpdateLiveData.value ?: false) {
                                            true -> {
                                                if (!activity.mainViewModel.isUserLoggedIn()) {
                                                    f_2.D0(activity.mainBinding.adViewContainer) // 広告コンテナ表示
                                                }
                                            }
                                            false -> { }
                                        }
                                    }
                                    true -> {}
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
