package jp.co.welrefen.netkeiba.ui.main.fragment.racefooter

import ads.SingleEventLiveData
import app.api3.RemoteApi
import app.model.enums.TabCode
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.base.entity.RaceRegisteredResponse
import app.session.SessionManager2
import app.ui.lambdas.RaceTableResultCallback
import app.ui.lambdas.ViewModelResultCallback
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import disposable.DisposableBag
import kotlinx.coroutines.internal.f_2
import java.util.ArrayDeque
import io.reactivex.disposables.Disposable
import app.model2.JsLazyLoad

class RaceTableViewModel(
    val raceRepository: RemoteApi,
    val cookieSharedPrefsDataSource: SessionManager2
) : ViewModel() {
    var isLoadingRace  = false
    var isTableReady   = false
    var isFetchingRace = false
    var raceName       : String? = null
    var isSortEnabled  = false
    var isScrolling    = false
    var isRowSelected  = false

    /** Index of the footer page to show (MemoTab index). */
    val raceLiveData   = MutableLiveData<Int?>()
    /** isFirstLoad 初回 true */
    var isFirstLoad    = true
    var currentRaceId  = ""
    var selectedTab    = -1
    var raceDate       = ""
    var raceVenue      = ""

    /** The loaded race, with the isTabReady flag and the history entry it was loaded for. */
    val eventLiveData  = MutableLiveData<Triple<Race, Boolean, Triple<Int, String?, String>?>?>()

    val tabUpdater     = SingleEventLiveData<Boolean>()
    val rowUpdater     = SingleEventLiveData<Boolean>()
    val cellUpdater    = SingleEventLiveData<Boolean>()
    val disposables    = DisposableBag(0)

    var pageUrl        = ""
    var baseUrl        = ""
    var shareUrl       = ""

    private val headerText = ObservableField<String>()

    val analysisUrl    = ObservableField<String>()
    val rawUrl         = ObservableField<String>()
    val timeIndexUrl   = ObservableField<String>()
    val oddsUrl        = ObservableField<String>()
    val payoutUrl      = ObservableField<String>()

    val clockState     = MutableLiveData(TabCode.LL_OUT_OF_CLOCK.value)
    var currentTab     = TabCode.TAB_DEFAULT.value

    val isTableHidden     = ObservableField(false)
    val isHeaderHidden    = ObservableField(false)
    var isTableVisible    = true
    val isFooterVisible   = ObservableField(false)
    val isLoadingError    = ObservableField(false)
    val isLoadingVisible  = ObservableField(false)
    val isEmptyVisible    = ObservableField(true)
    val isRefreshEnabled  = ObservableField(false)

    val rowCache           = SingleEventLiveData<Any>()
    val cellCache          = SingleEventLiveData<Any>()
    val pendingRequests    = ArrayDeque<Any>()
    val pendingEvents      = ArrayDeque<Triple<Int, String?, String>>()
    /** Lazy-load scripts parsed from each web view's page, by web view id (RaceTableListener posts them on scroll). */
    val cachedRows         = hashMapOf<Int, List<JsLazyLoad>>()
    val messageLiveData    = MutableLiveData<RaceRegisteredResponse?>(null)
    val isRefreshing       = ObservableField(false)
    /** Race header state observed by the race card binding (RaceDetailBindingImpl2). */
    val isExpanded         = ObservableField(false)
    val isLoaded           = ObservableField(false)
    val isShowAd           = ObservableField(false)
    val bannerVisible      = ObservableField(false)
    val bannerClosed       = ObservableField(false)
    val expandLocked       = ObservableField(false)
    val statusSelected     = ObservableField(false)
    val statusHidden       = ObservableField(false)

    /**
     * The race card's page history, newest first: (tab code, url or null for the tab's default
     * page, race id). RaceTableFragment.pushHistory adds to it and back navigation pops it. The
     * same deque as pendingEvents.
     */
    val urlPages           get() = pendingEvents
    /** Pages the race card showed, recorded for the footer (memo tab index, url, race id). */
    val footerHistory      = ArrayDeque<Triple<Int, String?, String>>()
    /** Tab code of the page shown in the race card; -1 while no tab is active. */
    val tabActive          = MutableLiveData<Int>()
    var previousTab        = TabCode.TAB_DEFAULT.value
    val onChangeTab        = ObservableField<Int>()
    /** The fold-out panels' open state, the same values RaceTableObserver watches (codes 2, 3, 4). */
    val isShowRaceCapture  get() = tabUpdater
    val isShowDetail       get() = rowUpdater
    val isOpenThumbnail    get() = cellUpdater
    val isLoading          = ObservableField(false)
    val oddsBuyUrl         = ObservableField<String>()
    val refundUrl          = ObservableField<String>()
    val raceCaptureUrl     = ObservableField<String>()
    /** The race shown in the race card. */
    var raceId             : String? = null
    /** The race picked in the date/race sheets; the same value as raceId. */
    var selectedRaceId     : String?
        get() = raceId
        set(value) { raceId = value }
    /** URL of the page shown in the race card, set with its tab by updateCurrentPage. */
    var currentUrl         = ""
    /** Training page type; "" is the default training page. */
    var trainingType       = ""
    /** Page opened from the training or stable comment tab, checked on race switches. */
    var tabNavigatePage    : String? = null
    var hideMenuFixed      = false
    var hidesFixedAreaOnScroll = false
    var toggleOddsBtn      = false
    var keepFooterMemo     = false
    var hasClickedDataAnalysis = false
    var isRacePreview      = false

    fun fetchRaceData(raceId: String) {
        isFetchingRace = false
        val login = cookieSharedPrefsDataSource.getNkAuth()

        val data = raceRepository.fetchTrainer(raceId, login)

        f_2.U(
            disposables,
            data.subscribeWith(
                ViewModelResultCallback(this, 0)
            ) as Disposable
        )
    }

    fun fetchRaceTable(raceId: String, showTable: Boolean, isTabReady: Boolean, hasClockUpdated: Boolean, tabInfo: Triple<Int, String?, String>?) {
        isTableHidden.set(!showTable)
        // showTable が true の場合は常に true で取得
        val allTabs = if (showTable) true else isTabReady

        val data = raceRepository.observeNotifications(raceId, allTabs)
        f_2.U(
            disposables,
            data.subscribeWith(
                RaceTableResultCallback(this, showTable, isTabReady, tabInfo, hasClockUpdated)
            ) as Disposable
        )
    }

    /**
     * Loads the race shown in the race card: the race is read from the repository (its 60 s cache
     * unless forceLoad), errors are posted only when showNoInternet is set, and triple is handed
     * on with the result.
     */
    fun loadRace(raceId: String, keepOptions: Boolean, forceLoad: Boolean, showNoInternet: Boolean, triple: Triple<Int, String?, String>?) {
        this.raceId = raceId
        fetchRaceTable(raceId, keepOptions, forceLoad, showNoInternet, triple)
    }

    /**
     * Set when the footer's race must be fetched again; RaceCallback kind 5 clears it and calls
     * fetchModel(pageUrl) the next time the footer's page changes.
     */
    var needsReload = false

    /** Fetches the race's data again for url, the race id kept in pageUrl (as fetchRaceData). */
    suspend fun fetchModel(url: String) {
        fetchRaceData(url)
    }

    fun updateCurrentPage(tab: Int, url: String) {
        currentTab = tab
        currentUrl = url
    }

    fun removeRfParam(url: String): String = Companion.removeRfParam(url)

    /** The URL as the URL patterns are written: without the appli_ prefix and the rf parameter. */
    fun toComparableUrl(url: String): String = removeAppliPrefix(Companion.removeRfParam(url))

    fun getHeaderText() = headerText

    /**
     * Loading, empty and refresh flags are left as they are.
     */
    fun resetState() {
        isTableHidden.set(false)
        isFooterVisible.set(true)
        isLoadingError.set(false)
    }

    fun getLoadingVisible() = isLoadingVisible

    fun getTableHidden() = isTableHidden

    fun getRefreshEnabled() = isRefreshEnabled

    fun getLoadingError() = isLoadingError

    fun getEmptyVisible() = isEmptyVisible

    /**
     * Only the analysis and time-index codes store a URL; any other contentType is ignored.
     */
    fun setTabUrl(contentType: Int, url: String) {
        when (contentType) {
            TabCode.LL_DATA_ANALYSIS.value -> analysisUrl.set(url)
            TabCode.TAB_TIME_INDEX.value -> timeIndexUrl.set(url)
        }
    }

    /**
     * Queued events, cached rows and the subscription bag are cleared before super.onCleared().
     */
    public override fun onCleared() {
        eventLiveData.setValue(null)
        pendingEvents.clear()
        cachedRows.clear()
        disposables.clear()
        disposables.dispose()
        super.onCleared()
    }

    companion object {
        fun removeAppliPrefix(url: String): String {
            // Removes every occurrence, not only a leading one: "appli_a/appli_b" gives "a/b".
            return url.replace("appli_", "")
        }

        // rf パラメータを URL から除去
        fun removeRfParam(url: String): String {
            // Matches "rf=" only right after "&" or "?", up to the next "&", "?" or end.
            // "?a=1&rf=top&b=2" gives "?a=1&b=2", and "?rf=x&b=2" gives "&b=2". "xrf=" is not
            // matched.
            return url.replace("""(&|\?)rf=.*?(?=&|\?|$)""".toRegex(), "")
        }
    }
}
