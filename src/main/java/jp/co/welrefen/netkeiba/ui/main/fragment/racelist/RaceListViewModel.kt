/*
 * Holds the race list screen's state for the layout and the fragment. The layout binds the
 * observable loading, empty and error flags, and the fragment observes the result, error and group
 * LiveData. fetchRaceList sets isLoading, subscribes to the repository's detail stream with the
 * stored auth value, and adds the subscription to disposables. The fragment adds its cymevo-only
 * subscriptions to the same bag, and onCleared clears and disposes every one of them.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racelist

import ads.SingleEventLiveData
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.session.SessionManager2
import dagger.hilt.android.lifecycle.HiltViewModel
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.CymevoResult
import javax.inject.Inject
import cymevo.CymevoRepository
import kotlinx.coroutines.internal.f_2
import racelist.RaceListSubscriber
import disposable.DisposableBag

@HiltViewModel
class RaceListViewModel @Inject constructor(
    val cymevoRepository: CymevoRepository,
    val cookieSharedPrefsDataSource: SessionManager2
) : ViewModel() {
    /**
     * Both fetch paths add their subscriptions here, so onCleared releases them together.
     */
    val disposables = DisposableBag(0)

    val raceList = MutableLiveData<Any?>()

    val isLoading = ObservableField(false)

    val showEmpty = ObservableField(false)

    val isError = ObservableField(false)

    /**
     * The fragment observes this and loads the sent group with the cymevo ID and date cleared.
     */
    val groupIdEvent = SingleEventLiveData<String>()

    /**
     * The fragment seeds this from its arguments, and Back and pull-to-refresh read it.
     */
    var groupId = ""

    val extras = MutableLiveData<Bundle>()

    /** The loaded race list, with bookmarked races flagged. */
    val resultLiveData = MutableLiveData<CymevoResult>()

    /** The error of a failed race list request. */
    val raceListLiveData = MutableLiveData<ErrorState>()

    /** Same as the companion's resetState: idle with the empty view shown. */
    fun resetState() = resetState(this)

    fun fetchRaceList(groupId: String, cymevoId: String, cymevoDate: String, isRefresh: Boolean) {
        // Set before subscribing, so the loading state shows while the request is in flight.
        isLoading.set(true)
        // The auth value is read from the session on every call, so each request uses the current
        // login.
        val subscriber = cymevoRepository.observeCymevoDetail(
            groupId,
            cymevoId,
            cymevoDate,
            cookieSharedPrefsDataSource.getNkAuth(),
            isRefresh
        ).subscribeWith(RaceListSubscriber(this, 0))
        f_2.U(disposables, subscriber)
    }

    companion object {
        fun resetState(raceListViewModel: RaceListViewModel) = raceListViewModel.run {
            isLoading.set(false)
            isError.set(false)
            showEmpty.set(true)
        }
    }

    override fun onCleared() {
        // raceList is set to null before the subscriptions are cleared and disposed.
        raceList.setValue(null)
        disposables.clear()
        disposables.dispose()
        super.onCleared()
    }
}
