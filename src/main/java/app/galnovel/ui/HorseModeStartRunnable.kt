/*
 * Sets up the horse mode fragment once it has both a context and a view binding. With pageDataFlag
 * 0 it wires the pager, icons, tab drag, web view and all the live data observers, then starts the
 * odds key sync. Any other flag only posts true to the share view model's loadingState. That post
 * reaches onHorseModeReady through the type 3 HorseModeObserver registered in the flag 0 branch,
 * so a flag 0 run must come first.
 */
package app.galnovel.ui

import android.widget.RelativeLayout
import app.galnovel.RaceDragTouchListener
import ads.LiveDataDispatcher
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment

class HorseModeStartRunnable(
    private val fragment: GalnoVelModeFragment,
    private val pageDataFlag: Int
) : Runnable {
    override fun run() {
        if (pageDataFlag == 0) {
            // Without a context or a binding, the run does nothing for either flag.
            if (fragment.context != null && fragment._viewBinding != null) {
                fragment.binding.viewPager.registerOnPageChangeCallback(fragment.pageChangeCallback)
                fragment.binding.setGalnoVelModeViewModel(fragment.horseModeViewModel)
                fragment.horseModeViewModel.loadingState.value = true
                fragment.binding.closeIcon.setOnClickListener(fragment)
                // The back icon gets action 0 (next page) and the share icon gets action 1
                // (previous page). Tapping the popup container takes action 2.
                fragment.binding.backIcon.setOnClickListener(HorseModeClickListener(fragment, 0))
                fragment.binding.shareIcon.setOnClickListener(HorseModeClickListener(fragment, 1))
                fragment.binding.popupContainer.setOnClickListener(HorseModeClickListener(fragment, 2))
                val layoutParams =
                    fragment.binding.tabLayout.layoutParams as RelativeLayout.LayoutParams
                // The top margin is read before the drag listener receives the same LayoutParams
                // object.
                fragment.horseModeViewModel.popupTopMargin = layoutParams.topMargin
                fragment.binding.tabLayout.setOnTouchListener(RaceDragTouchListener(fragment, layoutParams, 1))
                fragment.webViewClient.attach(fragment.binding.webView, fragment.activity)
                val webSettings = fragment.binding.webView.settings
                // JavaScript and DOM storage are on and file access is off. Wide viewport with
                // overview mode fits the page to the screen width.
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true
                webSettings.allowFileAccess = false
                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true
                // Each observer here is tied to the view lifecycle, so it stops when the
                // fragment's view is destroyed.
                fragment.horseModeViewModel.horseListLiveData.observe(
                    fragment.viewLifecycleOwner,
                    LiveDataDispatcher(5, fragment, fragment.horseModeViewModel)
                )
                fragment.horseModeViewModel.errorState.observe(
                    fragment.viewLifecycleOwner,
                    HorseModeObserver(fragment, 0)
                )
                fragment.mainViewModel.userInfoLiveData.observe(
                    fragment.viewLifecycleOwner,
                    HorseModeObserver(fragment, 1)
                )
                fragment.horseModeViewModel.raceLiveData.observe(
                    fragment.viewLifecycleOwner,
                    HorseModeObserver(fragment, 2)
                )
                // The race's past results go to the share view model the horse pages read.
                fragment.horseModeViewModel.raceResultsLiveData.observe(fragment.viewLifecycleOwner) { fragment.shareViewModel.resultsLiveData.value = it }
                fragment.shareViewModel.loadingState.observe(
                    fragment.viewLifecycleOwner,
                    HorseModeObserver(fragment, 3)
                )
                fragment.restoreHeader(0f)
                // The race's horses load once the odds key page has synced.
                GalnoVelModeFragment.syncUserOddsKey(fragment, fragment.raceId)
            }
        } else if (fragment._viewBinding != null && fragment.context != null) {
            fragment.shareViewModel.loadingState.postValue(true)
        }
    }
}
