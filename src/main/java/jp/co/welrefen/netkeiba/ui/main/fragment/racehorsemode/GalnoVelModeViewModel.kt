package jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode

import app.rx2.UrlParser
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api3.RemoteApi
import dagger.hilt.android.lifecycle.HiltViewModel
import disposable.DisposableBag
import javax.inject.Inject
import jp.co.welrefen.base.entity.HeaderRaceTraining
import jp.co.welrefen.base.entity.OddsResponse
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.BookmarkHorse
import jp.co.welrefen.base.entity.RaceResultResponseItem
import jp.co.welrefen.base.entity.UserInfor
import ads.SingleEventLiveData
import app.session.SessionManager2
import app.model.enums.RaceTab
import app.user.UserRepository

/**
 * Fragment-scoped, so popup measurements and the selected tab survive configuration changes.
 */
@HiltViewModel
class GalnoVelModeViewModel @Inject constructor(
    val raceRepository: RemoteApi,
    val userRepository: UserRepository,
    val cookieSharedPrefsDataSource: SessionManager2
) : ViewModel() {

    /**
     * Subscriptions added here are cleared and disposed in onCleared.
     */
    val disposables = DisposableBag(0)

    val horseListLiveData: MutableLiveData<List<GalnoVel>> = MutableLiveData()
    val raceLiveData: MutableLiveData<Race> = MutableLiveData()
    val popupVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val eventLiveData: SingleEventLiveData<Any?> = SingleEventLiveData()
    val oddsLiveData: MutableLiveData<Any?> = MutableLiveData()
    val raceInfoLiveData: MutableLiveData<HeaderRaceTraining> = MutableLiveData()

    var selectedTab: Int = RaceTab.TAB_INFORMATION.value
    val horseList = ArrayList<GalnoVel>()

    val raceTitle = ObservableField<String>()

    var headerRaceTraining: HeaderRaceTraining? = null

    var horses = mutableListOf<GalnoVel>()

    val selectedIndexLiveData = MutableLiveData(0)

    val pageItems = ArrayList<GalnoVel>()

    @JvmField
    val isPopupOpen = ObservableField(false)

    @JvmField
    var drawerOffset: Int = 0

    @JvmField
    var lastTouchY: Float = 0f

    @JvmField
    var lastTouchTime: Long = 0L

    var raceType: String? = null

    var raceGroup: String? = null

    var souteiFilter: String? = null

    var oddsResponse: OddsResponse? = null

    var popupHeight: Int = 0

    var popupTopMargin: Int = 0

    var currentUser: UserInfor? = null

    var isLoaded: Boolean = false

    @JvmField
    val shareEventLiveData = SingleEventLiveData<Any?>()

    /**
     * The race's horses, one per page; every page reads its horse by its position here.
     */
    val galnoVelDataSource = ArrayList<GalnoVel>()

    /**
     * Per page position: whether the page's past race list was expanded with load-more.
     */
    val isLoadedMoreList = ArrayList<Boolean>()

    /** Whether the shown horse is a favourite (bookmarked). */
    val favoriteLiveData = MutableLiveData<Boolean>()

    /** Visibility (View.VISIBLE / View.GONE) of the favourite progress. */
    val favoriteProgressLiveData = MutableLiveData<Int>()

    /** Past race results of the race's horses, one item per horse id. */
    val raceResultsLiveData = MutableLiveData<List<RaceResultResponseItem>>()

    /** The race's bookmarked horses, from the live stream subscribed when the popup hides. */
    val bookmarkLiveData = MutableLiveData<BookmarkHorse?>()

    /** Errors of the race and horse requests. */
    val errorState = MutableLiveData<ErrorState>()

    /** Set once the race has loaded and its horses are being requested. */
    val loadingFlag = ObservableField(false)

    /** Whether a load is showing as in progress. */
    val loadingState = MutableLiveData<Boolean>()

    var isRefreshing: Boolean = false

    /** The pager position (horse index) shown. */
    var currentPage: Int = 0

    /** Finger offset above the header's top margin, captured on the first drag of a page; 0 = not captured. */
    var mHeight: Int = 0

    /** The lowest top margin the header is moved to while a page is dragged (the header fully hidden). */
    var maxHeightHeader: Int = 0

    /** The race's state, passed to every horse page; the pager is built once it is set. */
    val selectedRaceId = ObservableField<String>()

    /** The race's header for the training tab. */
    val trainingHeader: HeaderRaceTraining?
        get() = headerRaceTraining

    /** True when the page to select comes from selectedIndexLiveData instead of the opened horse. */
    var pendingSelect: Boolean = false

    /** Whether the local horse page is shown. */
    val isReady = MutableLiveData<Boolean>()

    /** The page coming into view while the pager is dragged (wrapped to a horse index). */
    @JvmField
    val scrolledPosition = MutableLiveData<Int>()

    /** The selected page (wrapped to a horse index); the same LiveData as selectedIndexLiveData. */
    @JvmField
    val selectedPosition: MutableLiveData<Int> = selectedIndexLiveData

    /**
     * Drops held lists and the user first, then ends every subscription before super.
     */
    override fun onCleared() {
        horseListLiveData.value = null
        currentUser = null
        horseList.clear()
        horses.clear()

        disposables.clear()
        disposables.dispose()

        super.onCleared()
    }

    companion object {
        fun filterHorses(
            viewModel: GalnoVelModeViewModel,
            allHorses: List<GalnoVel>
        ) {
            // Three or fewer horses are posted unfiltered, whatever the user's access. postValue
            // lets this run off the main thread.
            if (allHorses.size <= 3) {
                viewModel.horseListLiveData.postValue(allHorses)
                return
            }

            // Top filtering wins over the soutei filter. Example: 10 horses with raceGroup "0",
            // raceType "20" and no full access leave 3.
            val needsTopFiltering = viewModel.raceGroup == "0" &&
                    viewModel.raceType == "20" &&
                    viewModel.currentUser.let { it == null || !UrlParser.hasFullAccess(it) }

            val filteredHorses = when {
                needsTopFiltering -> allHorses.take(3)

                // Without soutei access, only horses with isSoutei "1" are kept, so the result can
                // be empty.
                viewModel.souteiFilter == "1" &&
                        viewModel.raceType == "20" &&
                        viewModel.currentUser.let {
                            it == null || !UrlParser.hasSouteiAccess(it)
                        } -> allHorses.filter { it.isSoutei == "1" }

                else -> allHorses
            }

            viewModel.horseListLiveData.postValue(filteredHorses)
        }
    }
}
