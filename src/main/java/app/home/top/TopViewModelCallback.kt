/*
 * Delivers the result of one top tab request into TopViewModel's live data, so each request gets
 * its own callback instance. Success and failure both switch on type. Every failure is posted to
 * adsTracker, and the header request (type 4) also drives the refreshing, empty and error flags.
 */
package app.home.top

import app.result.ErrorHandlingObserver
import app.rx2.UrlParser
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.Announcement
import jp.co.welrefen.base.entity.Headline
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.base.entity.RaceLiveResult
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopViewModel

// type selects which request's result this callback delivers to the view model.
class TopViewModelCallback (private val model: TopViewModel, private val type: Int) : ErrorHandlingObserver() {
    /**
     * 0 user info, 1 cymevo result, 2 topics list, 3 live result, 4 header, other values an
     * announcement. Data of another class makes the cast throw.
     */
    override fun showData(data: Any) {
        when (type) {
            0 -> {
                val userData = data as UserInfor
                // adTracker gets whatever UrlParser.checkUser returns for this user, while the
                // failure path posts false instead.
                model.adTracker.postValue(UrlParser.checkUser(userData))
                // loadingData is posted only when status is non-null, but errorData gets the whole
                // user either way.
                userData.status?.run {
                    model.loadingData.postValue(this)
                }
                model.errorData.postValue(userData)
            }
            1 -> {
                val slideData = data as CymevoResult
                model.slideData.postValue(slideData)
            }
            2 -> {
                val topics = data as List<*>
                // Unlike the other branches, this sets value directly, which LiveData allows only
                // on the main thread and which notifies observers at once.
                model.feedData.value =topics
            }
            3 -> {
                val liveResult = data as RaceLiveResult
                model.liveData.postValue(liveResult)
            }
            4 -> {
                val headerData = data as Headline
                model.headerData.postValue(headerData)
                // A header reply ends refreshing and clears isEmpty whether or not loaded is set.
                model.isRefreshing.set(false)
                model.isEmpty.set(false)
                // Once loaded is set, isError is cleared here on success.
                if (model.loaded) {
                    model.isError.set(false)
                }


            }
            else -> {
                val newsData = data as Announcement
                model.newsData.postValue(newsData)
            }

        }

    }

    override fun showError(error: ErrorState) {
        when (type) {
            0 -> {
                model.adsTracker.postValue(error)
                // Only the user request also posts false to adTracker on failure, which matches
                // the signed-out path in TopViewModelLoadCallback.
                model.adTracker.postValue(false)
            }
            1 -> {
                model.adsTracker.postValue(error)
            }
            2 -> {
                model.adsTracker.postValue(error)
            }
            3 -> {
                model.adsTracker.postValue(error)
            }
            4 -> {
                model.adsTracker.postValue(error)
                model.isRefreshing.set(false)
                // Before loaded is set, a header failure leaves isError untouched.
                // TopFragmentAction type 1 sets loaded and raises isError itself when not
                // refreshing.
                if (model.loaded) {
                    model.isError.set(true)
                }
                model.isEmpty.set(false)
            }
            else -> {
                model.adsTracker.postValue(error)
            }
        }
    }
}
