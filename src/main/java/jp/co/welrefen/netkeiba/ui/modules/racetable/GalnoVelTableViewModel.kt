package jp.co.welrefen.netkeiba.ui.modules.racetable

import ads.SingleEventLiveData
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.isActiveUser
import app.account.isPremiumUser
import app.api3.RemoteApi
import app.billing2.ViewModelCallback
import disposable.DisposableBag
import app.session.SessionManager2
import app.sharedprefs.SharedPrefsHolder
import app.user.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.welrefen.base.entity.OddsResponse
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.base.entity.UserInfor
import kotlinx.coroutines.internal.f_2
import io.reactivex.disposables.Disposable

@HiltViewModel
class GalnoVelTableViewModel @Inject constructor(
    val raceRepository: RemoteApi,
    private val userRepository: UserRepository,
    val cookieSharedPrefsDataSource: SessionManager2,
    val raceSharedPrefsDataSource: SharedPrefsHolder,
) : ViewModel() {

    val disposables = DisposableBag(0)
    var currentRaceId: String = ""
    val horsesLiveData = MutableLiveData<List<GalnoVel>>()

    val horseBuffer = arrayListOf<GalnoVel>()
    val singleEvent = SingleEventLiveData<Any>()
    val userInfoLiveData = MutableLiveData<UserInfor?>()

    val messageText = ObservableField<String>("")

    /**
     * 0 means no sort yet. The refresh button treats it like key 11.
     */
    var lastSortType = 0
    /**
     * Each flag gives the direction the next tap will use. It is flipped after every tapped sort.
     */
    var isAscending9 = true
    var isAscending10 = true
    var isAscending11 = true
    var isOddsAscending = true
    var userStatus: String? = null
    var isLoaded = false
    val isRefreshing = ObservableField(false)
    /** The ErrorState of a failed table request (GalnoVelEventObserver kind 1 shows it). */
    val errorLiveData = SingleEventLiveData<Any?>()
    var oddsResponse: OddsResponse? = null
    var tabPair: Pair<String, String>? = null
    val selectedIndex = ObservableField(1)

    /** Whether the odds row is selected; the table shows its selected-only views while true. */
    val selected = ObservableField(false)

    /** Whether the loaded odds are the middle odds (OddsResponse.oddsType "middle"). */
    val isMiddleOdds = ObservableField(false)
    /** Odds views a free user has left today (5 minus the server's view count). */
    val remainingViewCount = MutableLiveData<Int>()
    /** The horse-mark key whose marks were last applied; "" after a failed load. */
    var loadedKey = ""
    /**
     * The race's state code (Race.state, "0" when blank): sent as race_state with the odds request,
     * and bound to the table as its sort type (the odds update button shows from state 40 up).
     */
    val raceState = ObservableField("0")
    /** Set while an odds update asked for from the table header runs, so a second tap waits. */
    var isUpdatingOdds = false

    /**
     * Set by RaceTableFragment.reloadRace unless the options are kept: the race's odds, marks,
     * memo and results are to be loaded again.
     */
    var reloadOdds = false
    var reloadMark = false
    var reloadMemo = false
    var reloadResult = false

    /** Tab code (TabCode) of the race card tab this table is shown under. */
    val currentTab = ObservableField<Int>()

    /** The horses shown in the table; empty before the first load. */
    val horseList: List<GalnoVel>
        get() = horsesLiveData.value.orEmpty()

    /**
     * Returns false when no user info has been loaded yet.
     */
    fun isLoggedIn(): Boolean {
        return userInfoLiveData.value?.let { user ->
            user.isActiveUser
        } ?: false
    }

    /** Premium or super premium by the loaded user's status; false before the user is loaded. */
    fun isPremium(): Boolean = userInfoLiveData.value?.isPremiumUser == true

    fun loadOdds(
        raceId: String,
        isDate: Boolean,
        listHorse: List<GalnoVel>,
    ) {
        // When isDate is true, no odds request is made.
        if (isDate)
            return

        val resultDisposable = raceRepository.fetchOdds(
            raceId,
            cookieSharedPrefsDataSource.getNkAuth()
        ).subscribeWith(
            ViewModelCallback(this, listHorse, raceId, 1)
        )

        // Kept in the bag so onCleared can cancel the request if it is still pending.
        f_2.U(disposables, resultDisposable as Disposable)
    }

    /**
     * Loads the signed-in user for the table (ViewModelCallback posts it to userInfoLiveData, which
     * isLoggedIn and isPremium read); [raceId] is the race the race card shows. Signed out, no
     * request is made, as in MainViewModel.fetchUser.
     */
    fun loadUser(raceId: String) {
        val session = cookieSharedPrefsDataSource.getNkAuth()
        if (session.isEmpty()) return
        val userDisposable = userRepository.getUserInfo(session, false)
            .subscribeWith(app.main.ViewModelCallback(4, this, raceId))
        f_2.U(disposables, userDisposable as Disposable)
    }

    // Lists longer than three are cut down or filtered depending on the tab and the user
    fun updateHorseList(horses: List<GalnoVel>) {
        // Three or fewer horses are posted unchanged, even on a restricted tab.
        if (horses.size <= 3) {
            // postValue is asynchronous, so reading horsesLiveData.value right after may still
            // return the old list.
            horsesLiveData.postValue(horses)
            return
        }

        val filtered = when {
            // The restricted check comes first, so it takes precedence over the isSoutei filter.
            isRestrictedTab() -> horses.take(3)
            // A null user counts as non-premium. Such users see only horses with isSoutei == "1",
            // which may leave the list empty.
            userStatus == "1" && tabPair?.second == "20" && userInfoLiveData.value?.isPremiumUser != true
                -> horses.filter { it.isSoutei == "1" }
            else -> horses
        }

        horsesLiveData.postValue(filtered)
    }

    fun isRestrictedTab(): Boolean {
        // True for tab ("0", "20") unless the user is known to be active. A null user counts as
        // inactive.
        return (tabPair?.first == "0" && tabPair?.second == "20") && userInfoLiveData.value?.isActiveUser != true
    }

    override fun onCleared() {
        // Uses value rather than postValue, so it is set synchronously on the calling thread.
        horsesLiveData.value = null
        horseBuffer.clear()
        userInfoLiveData.value = null
        disposables.clear()
        disposables.dispose()
        super.onCleared()
    }
}
