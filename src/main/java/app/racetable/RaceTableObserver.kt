/*
 * Reacts to LiveData changes on the race table screen, with kind fixed at construction deciding
 * how the value is read. Kind 0 reads user info to show or hide the ad frames. Kind 1 compares a
 * string with the fragment tag to resume or pause videos. Kinds 2 and 3 take booleans that expand
 * or collapse the race menu and hot detail panels, and kind 4 takes a boolean for the race video
 * tab. Kind 5 and any other value take an ErrorState that stops the refresh spinner and reports
 * the error. Kinds 3 and 4 load their page only on first show, through the isSortEnabled and
 * isScrolling flags that RaceTableListener clears on refresh.
 */
package app.racetable

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.extensions.visible
import app.resources2.ColorIds
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.rx2.UrlParser
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.f_2
import kotlinx.coroutines.launch

/** Pause after the race video tab comes to the front (ms). */
private const val API_DELAY_TIME = 500L

class RaceTableObserver(val fragment: RaceTableFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as UserInfor?)?.also {
                // isLock is true when isLockAd returns false. In that case both ad frames show and
                // RaceTableActionHandler kind 4 runs with the MainActivity; otherwise the frames
                // hide and the ads are destroyed. A null user info does nothing.
                val isLock = !UrlParser.isLockAd(it)

                with(fragment.binding) {
                    frameLayout2.isVisible = isLock
                    frameLayout1.isVisible = isLock
                }

                if (!isLock) {
                    fragment.destroyAds()
                } else {
                    (fragment.activity as? MainActivity)?.let { RaceTableActionHandler(fragment, 4).invoke(it) }
                }
            }
            1 -> {
                // Both child fragments are cast without a null check, so they must already be
                // attached under these ids before this kind fires.
                val hotDetailWebView = fragment.childFragmentManager.findFragmentById(ViewIds.webview_hot_detail) as InternalWebviewFragment
                val raceVideoWebView = fragment.childFragmentManager.findFragmentById(ViewIds.webview_race_video) as InternalWebviewFragment

                (value as String?)?.also {
                    // Videos resume when the string contains this fragment's tag. With no tag, a
                    // single space is searched for instead, so a null tag and the value "a b"
                    // resume.
                    if (it.contains(fragment.tag ?: " ")) {
                        hotDetailWebView.resumeVideo()
                        raceVideoWebView.resumeVideo()
                    } else {
                        hotDetailWebView.pauseVideo()
                        raceVideoWebView.pauseVideo()
                        fragment.pauseVideos(false, isNewspaperVisible = false)
                    }
                }
            }
            // The cast needs a non-null Boolean. True shows linearLayout2 with the up icon and
            // grey backgrounds; false hides it with the down icon and lighter backgrounds.
            2 -> (value as Boolean).also { isShow ->
                if (isShow) {
                    fragment.binding.constraintLayout1.setBackgroundResource(ColorIds.colorGainsboroSix)
                    fragment.binding.imgDownUpRaceMenu.setBackgroundResource(DrawableIds.ic_up_race_menu_info)
                    fragment.binding.segment1.setBackgroundResource(ColorIds.colorGainsboroSix)
                } else {
                    fragment.binding.constraintLayout1.setBackgroundResource(ColorIds.colorGainsboroOne)
                    fragment.binding.imgDownUpRaceMenu.setBackgroundResource(DrawableIds.ic_down_race_menu_info)
                    fragment.binding.segment1.setBackgroundResource(ColorIds.color_white_smoke)
                }
                fragment.binding.linearLayout2.visible = isShow
            }
            3 -> (value as Boolean).also { isShow ->

                val hotDetailWebView = fragment.childFragmentManager.findFragmentById(ViewIds.webview_hot_detail) as InternalWebviewFragment

                if (isShow) {
                    fragment.binding.imgDetail.setImageResource(DrawableIds.ic_up_hot_detail)

                    // The first show loads the hot detail URL for the race and sets isSortEnabled.
                    // Later shows only resume video until the flag is cleared.
                    if (!fragment.raceTableViewModel.isSortEnabled) {
                        fragment.raceTableViewModel.isSortEnabled = true
                        val url = String.format(
                            format = fragment.getString(StringIds.link_webview_hot_detail),
                            args = arrayOf(fragment.raceId)
                        )

                        hotDetailWebView.loadUrlIfOnline(url)
                    } else {
                        hotDetailWebView.resumeVideo()
                    }
                } else {
                    fragment.binding.imgDetail.setImageResource(DrawableIds.ic_down_hot_detail)
                    hotDetailWebView.pauseVideo()
                }
                fragment.binding.linearLayout3.visible = isShow
            }
            4 -> (value as Boolean).also { isFront ->

                val webview = fragment.childFragmentManager.findFragmentById(ViewIds.webview_race_video) as InternalWebviewFragment

                // Refresh is enabled only while the race video tab is in front.
                fragment.raceTableViewModel.isRefreshEnabled.set(isFront)

                if (isFront) {
                    // This works like the hot detail panel: the first time the tab is in front it
                    // loads the video URL and sets isScrolling, and after that it only resumes.
                    if (!fragment.raceTableViewModel.isScrolling) {
                        fragment.raceTableViewModel.isScrolling = true
                        val url = String.format(
                            format = fragment.getString(StringIds.link_race_video),
                            args = arrayOf(fragment.raceId)
                        )

                        webview.loadUrlIfOnline(url)
                    } else {
                        webview.resumeVideo()
                    }
                } else {
                    webview.pauseVideo()
                }

                fragment.lifecycleScope.launch {
                    delay(API_DELAY_TIME)
                }
            }

            // Kind 5 also raises isLoadingError. Any other kind past 5 only stops the spinner and
            // reports the error code.
            5 -> (value as ErrorState).also {
                fragment.binding.refreshLayout.isRefreshing = false
                fragment.raceTableViewModel.isLoadingError.set(true)
                fragment.context?.let { context -> f_2.A0(context, it.errorCode) }
            }
            else -> (value as ErrorState).also {
                fragment.binding.refreshLayout.isRefreshing = false

                fragment.context?.let { context -> f_2.A0(context, it.errorCode) }
            }
        }
    }
}
