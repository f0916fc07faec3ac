/*
 * Routes LiveData updates for the race list screen to one of three observers, chosen once at
 * construction by observerType. A race result goes to the ObdeMex child fragment's view model. It
 * also ends the pull-to-refresh spinner and stops and clears the performance trace. An error ends
 * the spinner and passes the context and error code to f_2.A0. User info either hides the ad
 * container and destroys ads, or requests ads when none exist. onChanged forwards every value to
 * the chosen observer.
 */
package racelist

import android.view.View
import app.api2.DispatchLambda
import androidx.lifecycle.Observer
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListFragment
import jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexFragment
import app.rx2.UrlParser
import app.resources2.ViewIds

/**
 * レース一覧画面のオブザーバ
 */
class RaceListObserver(
    val fragment: RaceListFragment,
    val observerType: Int,
) : Observer<Any?> {

    // オブザバメイン関数
    private val observer = when (observerType) {
        // observerType picks the wrapped observer: 0 takes CymevoResult, 1 takes ErrorState and
        // any other value takes UserInfor. Values passed to onChanged must match that type.
        0 -> Observer<CymevoResult?> { result ->
            if (result != null) {
                // The cast throws if the fragment at fragment_race_week is missing or is not an
                // ObdeMexFragment.
                val obdeMexFragment = fragment.childFragmentManager.findFragmentById(ViewIds.fragment_race_week) as ObdeMexFragment
                // ビュー更新
                obdeMexFragment.obdeMexViewModel.cymevoResultLiveData.value = result
                // リフレッシュ
                fragment.binding!!.refreshLayout.isRefreshing = false
                fragment.performanceTrace?.stop()
                // Clearing the trace after stopping it makes a later result skip the stop call.
                fragment.performanceTrace = null
            }
        }
        1 -> Observer<ErrorState> { errorState ->
            fragment.binding!!.refreshLayout.isRefreshing = false
            // Skipped when the fragment is detached and has no context.
            fragment.context?.let { kotlinx.coroutines.internal.f_2.A0(it, errorState.errorCode) }
        }
        else -> Observer<UserInfor?> { userInfor ->
            if (userInfor != null) {
                val isIncentive = UrlParser.isIncentive(userInfor)
                fragment.binding!!.containerLayout.visibility = if (isIncentive) View.GONE else View.VISIBLE
                if (isIncentive) {
                    fragment.destroyAds()
                } else if (fragment.bannerViews == null) {
                    val lf = { activity: MainActivity ->
                        DispatchLambda(fragment, 6)(activity)
                    }
                    val activity = fragment.activity
                    // Nothing is dispatched when the host is not a MainActivity.
                    if (activity is MainActivity) {
                        lf(activity)
                    }
                }
            }
        }
    }

    /**
     * オブザーバの実行
     */
    override fun onChanged(value: Any?) {
        // The cast is unchecked, so nothing here ensures the value matches the type chosen by
        // observerType.
        @Suppress("UNCHECKED_CAST")
        (observer as Observer<Any?>).onChanged(value)
    }
}
