/*
 * Holds the state of the top tab that TopFragment binds and observes: LiveData streams for each
 * section, observable flags for data binding, and the repositories that the load callbacks use.
 * The subscriptions it starts are collected in disposables.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top

import ads.SingleEventLiveData
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import disposable.DisposableBag
import cymevo.CymevoRepository
import kotlinx.coroutines.internal.f_2
import app.session.SessionManager2
import api.race.RaceApiService
import app.home.top.TopViewModelCallback
import jp.co.welrefen.base.api.common.ErrorState
import app.user.UserRepository

class TopViewModel(
    val cymevoRepository: CymevoRepository,
    val cookieSharedPrefsDataSource: SessionManager2,
    val topRepository: RaceApiService,
    val userRepository: UserRepository,
) : ViewModel() {

    var loaded = false

    var position = TopFragment.DEFAULT_POSITION

    var pendingScroll = false

    val disposables = DisposableBag(0)

    val raceData = MutableLiveData<Any>()

    val headerData = MutableLiveData<Any>()

    val adTracker = SingleEventLiveData<Boolean>()

    val liveData = MutableLiveData<Any>()

    val newsData = MutableLiveData<Any>()

    private val clozeData = MutableLiveData<Any>()

    val slideData = MutableLiveData<Any>()

    val loadingData = MutableLiveData<Any>()

    val errorData = MutableLiveData<Any>()

    /**
     * Holds the session id that TopFragment assigns in onActivityCreated.
     */
    var currentDate = ""

    val feedData = MutableLiveData<Any>()

    val isRefreshing = ObservableField(false)

    val isError = ObservableField(false)

    val isEmpty = ObservableField(false)

    val adsTracker = SingleEventLiveData<ErrorState>()

    /**
     * Starts two independent requests, the race by code and the odds list, each with a
     * TopViewModelCallback that differs only by its number. Neither waits for the other, so the
     * results can arrive in either order.
     */
    fun loadCymevo(keisaiJoCode: Int) {
        topRepository.getRaceById(keisaiJoCode).subscribeWith(
            TopViewModelCallback(this, 4)
        ).also { f_2.U(disposables, it) }
        topRepository.getOddsList().subscribeWith(TopViewModelCallback(this, 5)).also { f_2.U(disposables, it) }
    }
}
