package jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api3.RemoteApi
import app.model.enums.RaceTab
import app.dalvimex.GalnoVelCallback
import app.dalvimex.FavoriteCheckObserver
import jp.co.welrefen.base.api.common.ErrorState
import app.session.SessionManager2
import app.user.UserRepository
import disposable.DisposableBag
import jp.co.welrefen.base.entity.HeaderRaceTraining
import jp.co.welrefen.base.entity.GalnoVelArguments
import kotlinx.coroutines.internal.f_2
import ads.SingleEventLiveData
import io.reactivex.disposables.Disposable

/**
 * Holds observable page flags and events, and submits marks through RemoteApi using the stored
 * nkAuth.
 */
class GalnoVelPageViewModel(
    private val raceRepository: RemoteApi,
    private val userRepository: UserRepository,
    private val cookieSharedPrefsDataSource: SessionManager2
) : ViewModel() {
    private val _loading = ObservableField(false)
    val loadingFlag: ObservableField<Boolean> get() = _loading

    private val _error = ObservableField(false)
    val errorFlag: ObservableField<Boolean> get() = _error

    private val _visibleFlag = ObservableField(false)
    val visibleFlag: ObservableField<Boolean> get() = _visibleFlag

    /**
     * The page starts on the information tab.
     */
    private val _tabSelectedFlag = ObservableField(RaceTab.TAB_INFORMATION.value)
    val selectedTabData: ObservableField<Int> get() = _tabSelectedFlag

    private val _resultLiveData = MutableLiveData<Any?>()
    val resultLiveData: MutableLiveData<Any?>  get() = _resultLiveData

    private val _showAllFlag = ObservableField(false)
    val showAllFlag: ObservableField<Boolean> get() = _showAllFlag

    private val _notifyFlag = ObservableField(false)
    val notifyFlag: ObservableField<Boolean> get() = _notifyFlag

    private val _stateLiveData = MutableLiveData<Boolean?>(false)
    val stateLiveData: MutableLiveData<Boolean?> get() = _stateLiveData

    private val _selectedItem = ObservableField<Any?>()
    val selectedItem: ObservableField<Any?> get() = _selectedItem

    private val _dismissEvent = SingleEventLiveData<Any?>()
    val dismissEvent: SingleEventLiveData<Any?> get() = _dismissEvent

    var title: String = ""
    var tabPosition: Int = 0
    var currentRaceTraining: HeaderRaceTraining? = null
    private val errorEvent = SingleEventLiveData<Any?>()
    private val disposables = DisposableBag(0)

    var horseArguments: GalnoVelArguments? = null

    /**
     * The tab last selected on the page; -1 after the view is destroyed, so the next selection is
     * never skipped as a repeat.
     */
    var selectedTab: Int = -1
    var raceId: String? = null

    /** True while a tab module switch runs (the old modules hidden, the new one not shown yet). */
    val isTabSwitching = MutableLiveData(false)

    /** Whether the mark option row is open. */
    val customTickLayout = ObservableField(false)
    /** The mark shown for the horse (a MarkValue value). */
    val markType = ObservableField<String>()
    val isCancelled = ObservableField(false)
    val checked = ObservableField(false)
    /** Whether the horse is among the race's first three. */
    val threeFirst = ObservableField(false)
    val isProgressing = ObservableField(false)
    val isFavorite = ObservableField(false)
    /** A string resource id to show as a snackbar; 0 shows nothing. */
    val toastValue = MutableLiveData<Int>()

    /** Membership status of the user, as the user request returns it. */
    val userStatus = MutableLiveData<String?>()
    val errorState = MutableLiveData<ErrorState>()

    /** The session source whose nkAuth token the favourite and mark requests send. */
    val userDataSource: SessionManager2
        get() = cookieSharedPrefsDataSource

    /** The race repository; its bookmark request tells whether the page's horse is a favourite. */
    val horseRepository: RemoteApi
        get() = raceRepository

    val compositeDisposable: DisposableBag
        get() = disposables

    /**
     * Reads the user's saved marks for the race; the mark whose seq is this horse's number becomes
     * the page mark. Without a race id nothing is requested.
     */
    fun getHorseRaceMark() {
        val raceId = raceId ?: return
        raceRepository.fetchOdds(raceId, cookieSharedPrefsDataSource.getNkAuth())
            .subscribeWith(FavoriteCheckObserver(this, 1))
            .let { f_2.U(disposables, it as Disposable) }
    }

    /** Requests the user's membership status (GalnoVelCallback kind 0 posts it to userStatus). */
    fun getUserStatus() {
        userRepository.getUserInfo(cookieSharedPrefsDataSource.getNkAuth(), false)
            .subscribeWith(GalnoVelCallback(this, 0))
            .let { f_2.U(disposables, it as Disposable) }
    }

    /** Requests the race's bookmarks again, bypassing the cache (e.g. after a login). */
    fun checkFavorite() {
        val raceId = raceId ?: return
        isProgressing.set(true)
        raceRepository.streamLive(raceId, cookieSharedPrefsDataSource.getNkAuth(), true)
            .subscribeWith(FavoriteCheckObserver(this, 0))
            .let { f_2.U(disposables, it as Disposable) }
    }

    fun submitMark(
        raceId: String,
        seq: String,
        mark: String,
    ) {
        // nkAuth is read at call time, so each submit uses whatever session value is current.
        val nkAuth = cookieSharedPrefsDataSource.getNkAuth()

        raceRepository.submitBet(
            raceId,
            nkAuth,
            seq.toInt(),
            mark,
            null
        ).subscribeWith(GalnoVelCallback(this, 1))
            .let { f_2.U(disposables, it as Disposable) }
    }

    /**
     * Drops the held result and arguments, then clears and disposes the bag before the ViewModel
     * is torn down.
     */
    override fun onCleared() {
        resultLiveData.value = null
        horseArguments = null
        disposables.clear()
        disposables.dispose()
        super.onCleared()
    }
}
