/*
 * Holds the race-top tab's state: LiveData streams that the fragment observes, ObservableField
 * flags bound in the layout, and a DisposableBag. loadCymevoList and loadTodayRaces each subscribe
 * a LorreLorCallback, tagged with an index, to a repository stream.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import disposable.DisposableBag
import javax.inject.Inject
import cymevo.CymevoRepository
import kotlinx.coroutines.internal.f_2
import ads.SingleEventLiveData
import app.session.SessionManager2
import app.lorrelor.LorreLorCallback

/**
 * Survives configuration changes, but the fragment overwrites position and cymevoDate in every
 * onActivityCreated.
 */
@HiltViewModel
class LorreLorViewModel @Inject constructor(
    val cymevoRepository: CymevoRepository,
    val cookieSharedPrefsDataSource: SessionManager2
): ViewModel() {
    var position: Int = LorreLorFragment.DEFAULT_POSITION
    /**
     * Both loads here and the fragment's loadRaceInfo, through model.disposables, pass their
     * callbacks with this bag.
     */
    val disposables: DisposableBag = DisposableBag(0)
    val raceListData: MutableLiveData<Any> = MutableLiveData()
    val raceDetailData: MutableLiveData<Any> = MutableLiveData()
    val errorData: MutableLiveData<Any> = MutableLiveData()
    /**
     * Bound in the layout; loadRaceInfo sets it true when online and false when offline.
     */
    val isLoading = ObservableField(false)
    val isRefreshing = ObservableField(false)
    val isEmpty = ObservableField(false)

    val raceInfoLiveData = SingleEventLiveData<Any>()

    /**
     * Stays empty until the fragment assigns the session id.
     */
    var cymevoDate = ""

    fun loadCymevoList() {
        val data = cymevoRepository.fetchLatestCymevo()
        // The index tells LorreLorCallback which request finished: 0 for the cymevo list, 1 for
        // today's races.
        val callback = LorreLorCallback(this, 0)
        data.subscribeWith(callback)

        f_2.U(disposables, callback)
    }

    /**
     * Works like loadCymevoList but fetches the schedule and tags its callback with index 1.
     */
    fun loadTodayRaces() {
        val data = cymevoRepository.fetchCymevoSchedule()
        val callback = LorreLorCallback(this, 1)
        data.subscribeWith(callback)

        f_2.U(disposables, callback)
    }
}
