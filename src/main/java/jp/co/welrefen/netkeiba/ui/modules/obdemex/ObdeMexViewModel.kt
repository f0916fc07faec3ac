package jp.co.welrefen.netkeiba.ui.modules.obdemex

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.co.welrefen.base.entity.Cymevo
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.base.entity.MyRaces
import jp.co.welrefen.base.api.common.ErrorState
import cymevo.CymevoRepository
import ads.SingleEventLiveData
import disposable.DisposableBag
import app.session.SessionManager2

/**
 * Shared by ObdeMexFragment and its child race pages.
 */
class ObdeMexViewModel @ViewModelInject constructor(
        val cymevoRepository: CymevoRepository,
        cookieSharedPrefsDataSource: SessionManager2
) : ViewModel() {

    var isLoaded = false
    val cookieDataSource = cookieSharedPrefsDataSource
    val compositeDisposable = DisposableBag(0)

    // Page events.
    val weekSelection = SingleEventLiveData<Int>()
    val daySelection = SingleEventLiveData<Int>()
    val cymevoResultLiveData = MutableLiveData<CymevoResult?>()
    val raceSelectEvent = SingleEventLiveData<Any?>()
    val weekCymevoList = MutableLiveData<List<Cymevo>?>()
    /**
     * The index lookups in ObdeMexFragment use these ids only when they are non-empty. Otherwise
     * they fall back to the result's active date and cymevo.
     */
    var selectedCymevoId: String? = ""
    var selectedRaceId: String? = ""
    val progressState = MutableLiveData<MyRaces?>()
    val refreshEvent = SingleEventLiveData<ErrorState>()

    /**
     * Drops the held values and subscriptions so nothing outlives this ViewModel.
     */
    override fun onCleared() {
        cymevoResultLiveData.value = null
        weekCymevoList.value = null
        progressState.value = null
        refreshEvent.value = null
        compositeDisposable.run {
            clear()
            dispose()
        }
        super.onCleared()
    }
}
