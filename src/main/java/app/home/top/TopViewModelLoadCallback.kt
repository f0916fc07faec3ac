/*
 * Handles the first race list response by starting the follow-up requests and then posting the
 * list to raceData. Each returned disposable is passed to f_2.U together with model.disposables.
 * The refresh flag goes to the user and cymevo requests and also decides whether news is
 * requested. On failure, the error is only posted to adsTracker.
 */
package app.home.top

import app.result.ErrorHandlingObserver
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopViewModel
import kotlinx.coroutines.internal.f_2

// After the first list loads, starts the user, live result, topics and cymevo requests.
class TopViewModelLoadCallback(private val model: TopViewModel, private val refresh: Boolean) : ErrorHandlingObserver() {
    override fun showData(data: Any) {
        val raceData = data as List<*>
        val cookie = model.cookieSharedPrefsDataSource.getNkAuth()
        val isCookie = cookie.isEmpty()
        // An empty cookie or the literal string "null" counts as signed out: no user request runs
        // and adTracker gets false.
        if (isCookie != true && cookie != "null") {
            val userDisposable = model.userRepository.getUserInfo(cookie, refresh).subscribeWith(TopViewModelCallback(model, 0))
            f_2.U(model.disposables, userDisposable)
        } else {
            model.adTracker.postValue(false)
        }

        val loadMoreDisposable = model.topRepository.getResultList().subscribeWith(TopViewModelCallback(model, 3))
        f_2.U(model.disposables, loadMoreDisposable)
        // News is fetched only on refresh. The result list and cymevo requests run every time.
        if (refresh) {
            val newsDisposable = model.topRepository.getNewsList()
                .subscribeWith(TopViewModelCallback(model, 2))
            f_2.U(model.disposables, newsDisposable)
        }
        val slideDisposable =
            model.cymevoRepository.observeCymevoUpdates("", "", "", refresh).subscribeWith(TopViewModelCallback(model, 1))
        f_2.U(model.disposables, slideDisposable)
        // raceData is posted last, after every follow-up request has been subscribed.
        model.raceData.postValue(raceData)
    }

    override fun showError(error: ErrorState) {
        model.adsTracker.postValue(error)
    }
}
