package jp.co.welrefen.netkeiba.ui.main

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api3.RemoteApi
import config.ConfigPrefs
import config.GlobalNavigationConfigReader
import disposable.DisposableBag
import extension.isLoggedIn
import extension.matchesAnyUrl
import app.filedata.RemoteDataSource
import jp.co.welrefen.base.entity.GlobalNavigationResponse
import jp.co.welrefen.base.entity.UserInfor
import kotlinx.coroutines.internal.f_2
import ads.SingleEventLiveData
import app.download.DownloadProgressObserver as DownloadObserver
import app.model2.JsLazyLoad
import disposable.isAllDisposed
import app.account.AccountRepository
import app.main.MainTab
import app.model.enums.MemoTab
import app.notification.NotificationRepository
import app.main.MainViewModelCallback
import app.main.ViewModelCallback
import app.model2.VideoDownload
import api.race.RaceApiService
import app.session.SessionManager2
import app.user.UserRepository
import app.userinfo.UserInfoStore

class MainViewModel(
    val cookieSharedPrefsDataSource: SessionManager2,
    val userSharedPrefsDataSource: UserInfoStore,
    val topRepository: RaceApiService,
    val userRepository: UserRepository,
    private val raceRepository: RemoteApi,
    private val downloadRepository: RemoteDataSource,
    configSharedPrefs: ConfigPrefs,
    val notificationRepository: NotificationRepository,
) : ViewModel() {

    var tabLoadingIndicator = true

    private val _tabLiveData = MutableLiveData<MainTab?>(MainTab.HOME)
    private val _badgeCountLiveData = MutableLiveData(0)
    private val _userInfoLiveData = MutableLiveData<UserInfor?>()

    var lastCheckMillis: Long? = -1

    var currentTitle: String = ""
    var currentTabId: String = ""

    private val _loadingLiveData = MutableLiveData<Boolean>()
    private val _isLoggedInLiveData = MutableLiveData(true)
    private val _isPremiumLiveData = MutableLiveData(false)
    private val _isRaceLiveData = MutableLiveData(false)
    private val _isTopLiveData = MutableLiveData(false)
    private val _registerLiveData = MutableLiveData<Any?>()
    val showMenuLiveData = MutableLiveData(false)
    private val _showNoticeLiveData = MutableLiveData(false)
    private val _showUpdateLiveData = MutableLiveData(true)
    val showPopupLiveData = MutableLiveData(false)
    private val _refreshEvent = SingleEventLiveData<Boolean>()
    val navigationEvent = SingleEventLiveData<String?>()
    private val _downloadEvent = SingleEventLiveData<Boolean>()
    private val _isConnectedLiveData = MutableLiveData(true)
    private val _messageLiveData = MutableLiveData<Boolean>()
    private val _loginEvent = SingleEventLiveData<Boolean>()
    val checkUpdateLiveData = MutableLiveData<Boolean>()
    val dialogLiveData = MutableLiveData<Boolean>()
    private val _actionLiveData = MutableLiveData<Any?>()

    init {
        MutableLiveData<Any?>()
    }

    val disposables = DisposableBag(0)
    val logoutEvent: SingleEventLiveData<Any?> = SingleEventLiveData()
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour.
     */
    val cacheTimeoutMs: Int = 60 * 60 * 1000

    /** The lazy-load settings each home tab's page declares, under "id2", "id3" ... */
    val tabCache: HashMap<String, List<JsLazyLoad>?> = HashMap()

    val lastFetchTimes: HashMap<Int, Long> = HashMap()

    var showAd = true

    var showBanner = true

    var showRaceList = true

    var showTopNews = true

    var showLogin = true

    var showPushPrompt = true

    var showTutorial = true

    var showAnnouncement = true

    // Saved as the string form of a list: "[a, b, c]"
    private val informationList: MutableList<String> = userSharedPrefsDataSource.sharedPrefsApi
        .getString("PREFS_LAST_INFORMATION").let { text ->
            if (text.isNotEmpty() && text.length > 1) {
                // Drops the first and last characters (the brackets) and splits on ", ". For
                // example "[a, b]" gives [a, b], while "[]" gives one empty item. An item that
                // itself contains ", " comes back as two items. The list is read once here;
                // saveUserInformation writes a different key and never updates it.
                text.substring(
                    1,
                    text.length - 1
                ).split(", ").toMutableList()
            } else {
                mutableListOf()
            }
        }

    /** Whether the latest information is newer than the one the user saw. */
    val informationLiveData = MutableLiveData<Boolean>()

    var informationText: String = ""

    var downloadDisposables = DisposableBag(0)

    val downloadQueue = arrayListOf<VideoDownload>()

    /** Progress of a queued video: the queue entry whose processDownload went up. */
    val errorMessageLiveData = MutableLiveData<VideoDownload?>(null)
    /** A finished download, flagged with isDownloadSuccess. */
    val statusLiveData = MutableLiveData<VideoDownload?>(null)

    /**
     * Read once at construction. The cast throws ClassCastException if configSharedPrefs is not a
     * GlobalNavigationConfigReader.
     */
    internal val navigationList: List<GlobalNavigationResponse>? =
        (configSharedPrefs as GlobalNavigationConfigReader).loadGlobalNavigation()

    private val retryLiveData = MutableLiveData<String?>()

    /** The selected race footer section: a MemoTab index. */
    val eventLiveData = MutableLiveData<Int?>()

    var pendingUrl: String = ""
    var redirectUrl: String = ""
    var lastUrl: String? = ""

    val pushLiveData = MutableLiveData<Any?>()

    var isFirstLaunch: Boolean = false

    var isNetworkError: Boolean = false

    var isPendingLogin: Boolean = false

    var pendingRegistrationConfirmation: Boolean = false

    var isPaused: Boolean = false

    var isHandled: Boolean = false

    var isRestored: Boolean = false

    private var isInfoLoading = false

    var deepLinkUrl: String? = null

    var lastResumeMillis: Long = 0L

    var currentHandleId: Int? = null

    var previousTab: MainTab? = null

    var currentPosition: Int = 0

    var activeDownloadCount = 0
    var retryCount = 0

    fun isUrlInNavigation(
            url: String,
            response: GlobalNavigationResponse? = null,
            index: Int = -1
    ): Boolean {
        // index is used only when no response is passed. An index outside navigationList
        // throws IndexOutOfBoundsException.
        val filteredList = if (index != -1 && response == null) {
            navigationList?.get(index)?.deepLink
        } else {
            response?.deepLink
        }
        filteredList?.let {
            return url.matchesAnyUrl(it)
        }
        return false
    }

    // Stale once three minutes have passed since the last fetch of the tab
    fun isFetchStale(tabId: Int): Boolean {
        val currentTime = System.currentTimeMillis()
        // A tab with no recorded fetch counts as time 0, so it is always stale.
        val lastFetchTime = lastFetchTimes[tabId] ?: 0L
        return currentTime - lastFetchTime >= 180000L
    }

    /**
     * Substring match returning the first hit, so id "1" also matches an entry holding "12".
     * Returns "" when nothing matches.
     */
    fun findInformation(id: String): String = informationList.find { it.contains(id) } ?: ""

    fun loadInformation() {
        isInfoLoading = true
        val sessionId = cookieSharedPrefsDataSource.getNkAuth()
        val observer = MainViewModelCallback(this, 0)
        topRepository.getRaceNews(sessionId).subscribeWith(observer)
        f_2.U(disposables, observer)
    }

    fun isUserLoggedIn(): Boolean  = _userInfoLiveData.value?.isLoggedIn() ?: false

    fun fetchUser(success: (UserInfor?) -> Any?, failure: ((String) -> Unit)?) {
        val sessionId = getSessionId()
        // The literal "null" is treated like an empty id. Then no request is made and neither
        // callback ever runs.
        if (sessionId.isNotEmpty() && sessionId != "null") {
            val observer = ViewModelCallback(0, success, failure)
            userRepository.getUserInfo(sessionId, true).subscribeWith(observer)
            f_2.U(disposables, observer)
        }
    }

    /**
     * " 30 " gives 30. "10" is below the minimum of 20, so it gives 45. A missing or non-numeric
     * value also gives 45.
     */
    fun getRefreshInterval(): Int = (cookieSharedPrefsDataSource.getAppli()?.adsReloadIntervalSec
            ?.trim()?.toIntOrNull()?.takeIf { it >= 20 }) ?: 45

    fun findNavigationResponse(url: String, idTab: String): GlobalNavigationResponse? {
        // Blank ids never match, so those entries can only match through their deepLink URLs.
        return navigationList?.firstOrNull { response ->
            (!response.id.isNullOrBlank() && response.id == idTab) || isUrlInNavigation(url, response)
        }
    }

    fun getSessionId() = this@MainViewModel.cookieSharedPrefsDataSource.getNkAuth()

    fun isUrlAllowed(url: String = "", idTab: String = ""): Boolean {
        val matchNavigation = findNavigationResponse(url, idTab)
        return matchNavigation?.let {
            // A matching navigation entry decides on its own: ads only when showAds is "1". URLs
            // with no entry allow ads unless isExcludedUrl matches.
            it.showAds == "1"
        } ?: !isExcludedUrl(url)
    }

    fun enqueueDownload(videoDownload: VideoDownload) {
        // After reset disposes the bag, a new one is made so later downloads are tracked in a bag
        // that is not yet disposed.
        if (downloadDisposables.isAllDisposed()) {
            // nếu đã dispose hết thì tạo mới
            downloadDisposables = DisposableBag(0)
        }
        if (!downloadQueue.contains(videoDownload)) {
            downloadQueue.add(videoDownload)
        }
        // The count rises before the cap check, even for items already queued. From the fourth
        // call on, items are only queued and nothing starts. Only reset sets the count back to 0.
        activeDownloadCount++
        if (activeDownloadCount > 3) return
        val downloadObserver = ViewModelCallback(1, videoDownload, this)
        downloadRepository.fetchItems(
            videoDownload.urlVideo,
            videoDownload.nameVideo
        ).subscribeWith(downloadObserver)
        f_2.U(downloadDisposables, downloadObserver)
        val statusObserver = DownloadObserver(this)
        downloadRepository.status().subscribeWith(statusObserver)
        f_2.U(downloadDisposables, statusObserver)
    }

    fun recordFetchTime(tabId: Int) {
        lastFetchTimes[tabId] = System.currentTimeMillis()
    }

    fun saveUserInformation(information: String) {
        userSharedPrefsDataSource.sharedPrefsApi.putString("PREFS_USER_INFORMATION", information)
    }

    /**
     * Kiểm tra xem URL hiện tại có khớp với bất kỳ URL nào trong danh sách adsListUrl hay không
     */
    fun isExcludedUrl(url: String): Boolean {
        val nbkAppli = cookieSharedPrefsDataSource.getAppli()
        if (nbkAppli != null) {

            return nbkAppli.adsListUrl?.any {
                // Blank entries are skipped because url.contains("") is true for every URL.
                url.contains(it) && it.isNotBlank()
            } ?: false
        }
        return false
    }

    fun reset() {
        activeDownloadCount = 0
        retryCount = 0
        downloadQueue.clear()
        statusLiveData.value = null
        errorMessageLiveData.value = null
        // Clears queue and counters first, then disposes running download and status subscriptions
        // only if some are still live.
        if (downloadDisposables.isAllDisposed().not()) {
            downloadDisposables.dispose()
            downloadDisposables.clear()
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // State read and written by MainActivity and its tabs
    // ══════════════════════════════════════════════════════════════════════════

    /** Clears the account data on the device when the account is deleted. */
    val accountRepository = AccountRepository(cookieSharedPrefsDataSource, userSharedPrefsDataSource)

    val cookieDataSource: SessionManager2 get() = cookieSharedPrefsDataSource
    val localDataSource: UserInfoStore get() = userSharedPrefsDataSource

    /** The selected bottom tab; HOME at start. */
    val tabLiveData: MutableLiveData<MainTab?> get() = _tabLiveData
    val currentTab: MutableLiveData<MainTab?> get() = _tabLiveData
    /** Position of the selected home navigation entry. */
    val badgeCountLiveData: MutableLiveData<Int> get() = _badgeCountLiveData
    val userInfoLiveData: MutableLiveData<UserInfor?> get() = _userInfoLiveData
    /**
     * The tag of the screen now on top (the same LiveData as [currentFragmentTag]): the tab pages
     * resume or reload when it names their fragment again.
     */
    val errorLiveData: MutableLiveData<String?> get() = currentFragmentTag
    val loadingLiveData: MutableLiveData<Boolean> get() = _loadingLiveData
    val isLoggedInLiveData: MutableLiveData<Boolean> get() = _isLoggedInLiveData
    val isPremiumLiveData: MutableLiveData<Boolean> get() = _isPremiumLiveData
    val isRaceLiveData: MutableLiveData<Boolean> get() = _isRaceLiveData
    val isTopLiveData: MutableLiveData<Boolean> get() = _isTopLiveData
    val showNoticeLiveData: MutableLiveData<Boolean> get() = _showNoticeLiveData
    /** Whether the banner area may show ads on the current screen. */
    val showUpdateLiveData: MutableLiveData<Boolean> get() = _showUpdateLiveData
    val isConnectedLiveData: MutableLiveData<Boolean> get() = _isConnectedLiveData
    val messageLiveData: MutableLiveData<Boolean> get() = _messageLiveData
    val refreshEvent: SingleEventLiveData<Boolean> get() = _refreshEvent
    val loginEvent: SingleEventLiveData<Boolean> get() = _loginEvent
    val downloadEvent: SingleEventLiveData<Boolean> get() = _downloadEvent

    /** Tag of the screen shown on top of the current tab. */
    val currentFragmentTag = MutableLiveData<String?>()
    val showHeaderLiveData = MutableLiveData(true)
    val isRaceFooterVisible = MutableLiveData(false)
    val isTablet = MutableLiveData(false)
    /** Height hidden under the keyboard while the bottom navigation is hidden, else 0. */
    var selectedIndex: Int = 0
    /** Unread information in the header badge: the same LiveData as [informationLiveData]. */
    val hasNewInformation: MutableLiveData<Boolean> get() = informationLiveData
    val reloadEvent = MutableLiveData<Boolean>()
    /** The saving overlay of the web view screens: the same LiveData as [pushLiveData]. */
    val isSavingImage: MutableLiveData<Any?> get() = pushLiveData
    val adLoaded = MutableLiveData(false)

    /** Set once the information and badge requests have been started. */
    var isSubscribed = false
    /** Added-once markers of the TV_LIVE, LIVE and MENU tab fragments. */
    var isRefreshing = false
    var isAdFree = false
    var isPremium = false
    var needsRefresh = false
    var isInBackground = false
    var isAnalyticsSent = false
    /** When the app went to the background, 0 while in the foreground. */
    var backgroundTime = 0L
    /** Past this time in the background (ms) MainActivity is recreated: 30 minutes. */
    var sessionTimeout = 30 * 60 * 1000L
    var screenOrientation = 0
    var pendingIpatHistory = false
    var pendingBase64: String? = null
    var pendingType: String? = null
    var pendingName: String? = null
    var userAgent: String = ""
    var raceId: String = ""
    /** Id of the newest information item ([informationText]), saved per user when the list is opened. */
    var lastInfoId: String by this::informationText

    val userId: Long? get() = _userInfoLiveData.value?.userId

    /** The stored "userId-lastInfoId" entries. */
    val lastInformationList: MutableList<String> get() = informationList

    fun findLastInformation(id: String): String = findInformation(id)

    /** Whether the url is one where no ads are shown (the appli's adsListUrl). */
    fun isTabUrl(url: String): Boolean = isExcludedUrl(url)

    fun isTabUrlAllowed(url: String = "", tab: String = ""): Boolean = isUrlAllowed(url, tab)

    fun isHomeTabUrl(url: String, idTab: String): Boolean = isUrlAllowed(url, idTab)

    /** The home pager's current page (see badgeCountLiveData). */
    val currentPageData: MutableLiveData<Int> get() = _badgeCountLiveData
    val selectedTab: MutableLiveData<MainTab?> get() = _tabLiveData
    val compositeDisposable: DisposableBag get() = disposables
    /** The race data source (jockey data for the horse mode pages). */
    val repository: RemoteApi get() = raceRepository
    val jsLazyLoadMap: HashMap<String, List<JsLazyLoad>?> get() = tabCache
    /** The session id (nkauth) the home tabs last loaded with is kept in currentTabId. */
    @get:JvmName("sessionIdValue")
    val sessionId: String get() = getSessionId()
    /** The network type last reported: a NetworkType value; "offline" resets the downloads. */
    var networkType: String?
        get() = lastUrl
        set(value) { lastUrl = value }
    /** The number of downloads started since the last reset. */
    var downloadingCount: Int
        get() = activeDownloadCount
        set(value) { activeDownloadCount = value }

    /** A feed-status, notice or menu request is running. */
    var isRequesting = false
    /** Set on a user change; the tabs are rebuilt once and it is cleared. */
    var isInitialized = false
    /** The next meeting result shown in a race week (ObdeMexObserver) loads the user's races. */
    var isMaintenance = false
    /** URL of the popup web page last opened. */
    var popupUrl: String = ""
    /** URL whose download (IPAT history) is running; "" when none. */
    var currentUrl: String = ""
    /** The saving overlay while a download runs: the same LiveData as [pushLiveData]. */
    val isDownloading: MutableLiveData<Any?> get() = pushLiveData
    val isPopupShowing = MutableLiveData(false)
    val topLiveData = MutableLiveData<List<String>>()
    /** Race id picked from a page; set and cleared at once (see LiveDataDispatcher). */
    val raceLiveData = MutableLiveData<String?>()
    val inLiveRace = MutableLiveData<Boolean>()
    val isWebviewTouched = MutableLiveData<Boolean>()
    val horseMarkLiveData = MutableLiveData<Pair<String?, String>>()
    val isEnableNestedScrollLiveData = MutableLiveData<Boolean>()
    val isLoginSuccess = MutableLiveData<Boolean>()
    val webviewClosing = MutableLiveData<Boolean>()
    val webviewClosed = MutableLiveData<Boolean>()
    /** The race list's name for [isMaintenance]: its meeting result loads the user's races too. */
    var isOnline: Boolean
        get() = isMaintenance
        set(value) { isMaintenance = value }
    /** Posted true when the race list screen opens. */
    val isTabVisible = MutableLiveData<Boolean>()

    fun getAutoRefreshSeconds(): Int = getRefreshInterval()
}
