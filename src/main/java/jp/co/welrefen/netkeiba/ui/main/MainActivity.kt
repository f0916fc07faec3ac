/*
 * Hosts the app's main screen: four bottom tabs, each with its own container view, plus a race
 * footer bar, all driven by MainViewModel's tabLiveData. onCreate inflates the binding, registers
 * one broadcast receiver and a default-network callback, seeds launch timestamps and wires the
 * LiveData observers, and onDestroy releases the same registrations. selectTab switches or
 * refreshes a tab, and the open* methods push web, race and horse fragments onto the current tab's
 * container; syncFragmentState then reads the top visible fragment to set the status bar color,
 * header flags and currentFragmentTag. The thin wrappers near the end are the entry points that
 * fragments, sheets and web bridges call, and several of them share 700 ms tap guards that compare
 * the clock with c0_2.n or c0_2.p.
 */
package jp.co.welrefen.netkeiba.ui.main

import ads.preload.AdmobPreLoader
import app.analytics.AnalyticsEvent
import app.analytics.AppsFlyerHolder as AppsFlyerManager
import app.analytics.AnalyticsTracker as FirebaseAnalyticsUseCase
import app.analytics.NetworkMonitor as NetworkStateUtil
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import billing.BillingEventHandler
import app.binding.MainBinding
import app.bottomsheet.DateBottomSheet as DateBottomSheetFragment
import app.bottomsheet.RaceBottomSheet as RaceBottomSheetFragment
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import config.ConfigPrefs as ConfigSharedPrefs
import config.GlobalNavigationConfigReader as ConfigSharedPrefsImpl
import app.cookie.CommonCookie
import app.cookie.DeviceInfo
import app.cookie.NetkeibaCookieManager
import base.BaseFragment
import core.MainStateObserver
import core.addFragment
import core.addRaceFragment
import core.showFragment
import dialog.LoadingDialog
import app.model.enums.MarkType
import app.model.enums.MemoTab
import java.net.URI
import java.net.URLDecoder
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import jp.co.welrefen.base.billing.BillingClientLifecycle
import jp.co.welrefen.netkeiba.billing.BillingViewModel
import jp.co.welrefen.netkeiba.platform.NetkeibaApplication
import jp.co.welrefen.netkeiba.ui.home.HomeActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.live.LiveFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.livetv.LiveTVFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.menu.MenuFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorselocal.GalnoVelLocalFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import app.obdemex.support.CymevoInfoBottomSheet as CymevoInfoBottomSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.internal.f_2
import kotlinx.coroutines.launch
import app.rx2.UrlParser
import app.main.BaseTabActivity
import app.main.RaceWebBridge
import app.main.ResultCallback
import app.main.StartupIntentHandler
import app.main.MainActivityLambda
import app.main.MainAdSizeProvider
import app.main.MainLayoutListener
import app.main.MainObserver
import app.main.MainTab
import app.main.isExternalLink
import app.main.MainViewModelCallback
import app.main.delayedFlagUpdate
import app.main.delayedScreenOpen
import app.main.SaveImageTask
import app.ui.menu.WebViewLoadRunnable
import app.manager.ConnectivityChecker
import app.netutil.NetUtils
import app.network.NetworkStateCallback
import app.billing.ObserverFunctionAdapter as FunctionObserver
import app.dalvimex.PopupImageFragment
import app.hilt.fragment.PremiumPopupFragment
import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.billing.callbacks.LorreLorMenuBottomSheet as RaceMenuBottomSheetFragment
import app.billing.callbacks.RaceTableMenuBottomSheet as RaceTableMenuBottomSheetFragment
import receiver.ConfigChangeReceiver
import app.resources2.BooleanResourceIds
import app.resources2.ColorIds
import app.resources2.DrawableIds
import app.resources2.IntegerResourceIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import util.FragmentUtils
import app.webclient.UrlActionHandler as AppDeeplink
import app.webclient.WebViewController

/**
 * Suppresses lint's resource-type check, which would otherwise flag calls in this class such as
 * getString with a ColorIds value, ContextCompat.getDrawable with ColorIds.white and
 * getStringArray with an IntegerResourceIds value.
 */
@SuppressLint("ResourceType")
class MainActivity : BaseTabActivity(), View.OnClickListener {

    // ══════════════════════════════════════════════════════════════════════════
    // Dependencies & Fields
    // ══════════════════════════════════════════════════════════════════════════

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalyticsUseCase

    /**
     * onCreate casts this to ConfigSharedPrefsImpl to read the global navigation, so the injected
     * object must be of that type or the cast throws ClassCastException.
     */
    @Inject
    lateinit var configSharedPrefs: ConfigSharedPrefs

    /**
     * Monitoring is started in onCreate with startMonitoring; this class has no matching stop
     * call.
     */
    @Inject
    lateinit var networkConnectionUtil: NetworkStateUtil

    /**
     * openUrl asks this handler first for every in-app url; when handleUrl returns true, the url
     * counts as consumed and no web view fragment is pushed.
     */
    @Inject
    lateinit var appDeeplink: AppDeeplink

    @Inject
    lateinit var appsFlyerManager: AppsFlyerManager

    /**
     * Assigned in onCreate right after the launcher-duplicate check. onPause, onResume, selectTab
     * and dismissBottomSheets read it without a guard, so they rely on onCreate having reached the
     * setContentView call.
     */
    lateinit var mainBinding: MainBinding
    /**
     * Assigned only in bindBillingLifecycle, which onCreate calls unless the intent carries
     * From_Login. Readers test isInitialized first (billingClientOrNull, the purchase observer in
     * onCreate, handleNotificationIntent), because reading an unassigned lateinit property throws.
     */
    lateinit var billingClientLifecycle: BillingClientLifecycle
    /**
     * Held so destroyAdView can detach and destroy the banner; null whenever no banner is
     * attached.
     */
    var adView: AdView? = null
    @JvmField
    var adLoaded = false

    /**
     * Passed, together with deeplinkListener, to appDeeplink.handleUrl on every url that openUrl
     * routes.
     */
    val stateLock = UrlParser()
    /**
     * Both view models come from the activity's ViewModelProvider, so their state (tab,
     * timestamps, first-open flags) outlives a configuration-change recreation of this activity.
     */
    val mainViewModel: MainViewModel by viewModels()
    val billingViewModel: BillingViewModel by viewModels()
    /**
     * Starts at 1 and is overwritten with tab.index at the top of every selectTab call, even when
     * the same tab is selected again. It can differ from tabLiveData until the first selectTab
     * runs; selectedItem, currentTab, goToHomeTabAndMoveToDefaultNavigationWithConfig and
     * handleNotificationIntent read it.
     */
    var currentTabIndex = 1

    val viewTreeHelper = AdmobPreLoader(this)

    /**
     * One receiver instance serves two registrations in onCreate: the local "broadcast.404" filter
     * through LocalBroadcastManager and the system ACTION_CONFIGURATION_CHANGED filter. onDestroy
     * therefore unregisters it from both managers.
     */
    val broadcastReceiver = ConfigChangeReceiver(this, 6)

    /**
     * Registered as the default network callback in onCreate and unregistered in onDestroy,
     * guarded by callbacksRegistered.
     */
    val networkCallback = NetworkStateCallback(this, 1)
    /**
     * Becomes true only after onCreate has registered both the network callback and the system
     * receiver. onDestroy tests it because unregisterNetworkCallback and unregisterReceiver throw
     * IllegalArgumentException for objects that were never registered, as happens when onCreate
     * returns early for a duplicate launcher intent.
     */
    private var callbacksRegistered = false
    /**
     * Attached to flContainer's view tree observer in onResume and removed in onPause, so at most
     * one registration is live while the activity is in front.
     */
    val layoutListener = MainLayoutListener(this)

    /**
     * The ad size is computed once, on the first read of adSize, and cached by the lazy delegate.
     */
    private val adSizeLazy: Lazy<Any?> = lazy(MainAdSizeProvider(this, 0))

    val deeplinkListener = RaceWebBridge(this)

    /**
     * The lazy value is typed Any? and cast here, so the provider must produce a non-null AdSize
     * or the first read throws.
     */
    val adSize: AdSize
        get() = adSizeLazy.value as AdSize

    /** Container view id of the currently selected tab. */
    val containerId: Int
        get() = when (mainViewModel.tabLiveData.value) {
            // Each tab owns its own container, so a fragment pushed by openUrl or openRaceList
            // lands in the container of whatever tab is current at that moment. Any value other
            // than these three, MENU or a tab not yet set, maps to the menu container.
            MainTab.HOME -> ViewIds.home_container
            MainTab.TV_LIVE -> ViewIds.tv_container
            MainTab.LIVE -> ViewIds.live_container
            else -> ViewIds.menu_container
        }

    companion object {
        @JvmField
        var pinpointManager: PinpointManager? = null
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Lifecycle
    // ══════════════════════════════════════════════════════════════════════════

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A MainActivity task already exists, just finish this instance
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action == Intent.ACTION_MAIN
        ) {
            // Returning here skips all setup below, including the network callback and receiver
            // registration; callbacksRegistered stays false so onDestroy does not try to
            // unregister them.
            finish()
            return
        }
        // Without stored global navigation (null or an empty collection) the splash screen is
        // started and this instance finished; execution continues with the setup below.
        val configs = (configSharedPrefs as ConfigSharedPrefsImpl).loadGlobalNavigation() as Collection<*>?
        if (configs == null || configs.isEmpty()) {
            finish()
            startActivity(Intent(this, SplashActivity::class.java))
        }
        // DataBindingUtil returns the generic ViewDataBinding, which is cast to the generated
        // MainBinding for activity_main.
        mainBinding = DataBindingUtil.setContentView<ViewDataBinding>(
            this@MainActivity,
            LayoutIds.activity_main
        ) as MainBinding
        // Setting the lifecycle owner lets LiveData bound in the layout update the views; the view
        // model is given to the root binding and to the included race footer binding, which has
        // its own vm variable.
        mainBinding.lifecycleOwner = this@MainActivity
        mainBinding.vm = mainViewModel
        mainBinding.vRaceFooter.vm = mainViewModel

        // Listens in-process for the "broadcast.404" action sent through LocalBroadcastManager.
        val intentFilter = IntentFilter()
        intentFilter.addAction("broadcast.404")
        LocalBroadcastManager.getInstance(this@MainActivity)
            .registerReceiver(broadcastReceiver, intentFilter)
        val intentFilterTimezone = IntentFilter()
        intentFilterTimezone.addAction(Intent.ACTION_CONFIGURATION_CHANGED)
        // The same receiver also gets system configuration-change broadcasts through a normal
        // context registration.
        this@MainActivity.registerReceiver(broadcastReceiver, intentFilterTimezone)

        // Cookies are only seeded when no NetkeibaCookieManager instance exists yet. Reading
        // instance creates one, so this never runs; SplashObserver seeds the same two cookies.
        if (NetkeibaCookieManager.instance == null) {
            val cookie = mainViewModel.cookieDataSource.sharedPrefsApi.getString("API_COOKIE")
            val rootDomain = getString(StringIds.root_domain)
            val findFriendDomain = getString(StringIds.findfriends_domain)
            // device info cookie shared by the root and the find-friends domain
            val deviceInfo = DeviceInfo(cookie, null)
            // Both cookies carry the same DeviceInfo and expire ten calendar years from now
            // through cookieExpiryDate.
            val rootCommonCookie = CommonCookie(URI(rootDomain), deviceInfo, cookieExpiryDate())
            val friendDomain = CommonCookie(URI(findFriendDomain), deviceInfo, cookieExpiryDate())
            NetkeibaCookieManager.instance?.putCommonCookie(rootCommonCookie)
            NetkeibaCookieManager.instance?.putCommonCookie(friendDomain)
        }

        // Starts with the cerulean status bar color, the one syncFragmentState also applies to
        // plain tab screens.
        requestUpdateColor(resources.getString(ColorIds.colorCerulean))
        // Stored for the layout bindings; selectTab reads the same boolean resource directly when
        // choosing the navigation bar background.
        mainViewModel.isTablet.value = resources.getBoolean(BooleanResourceIds.isTablet)
        val con = HomeFeedFragment()
        // Every tab root fragment is shown with flAdContainer's id: the home feed here at launch,
        // and the TV live, live and menu fragments the first time selectTab opens their tab.
        showFragment(con, mainBinding.flAdContainer.id)
        // All bottom tab buttons and the three footer section tabs share this activity's onClick,
        // which dispatches on the view id.
        mainBinding.llHome.setOnClickListener(this)
        mainBinding.llLiveTv.setOnClickListener(this)
        mainBinding.llLive.setOnClickListener(this)
        mainBinding.llMenu.setOnClickListener(this)
        val raceFooter = mainBinding.vRaceFooter
        raceFooter.tabRaceInformation.setOnClickListener(this)
        raceFooter.tabEvteFen.setOnClickListener(this)
        raceFooter.tabMyValremex.setOnClickListener(this)

        // getSystemService can return null, so registration is skipped quietly in that case, while
        // callbacksRegistered is still set to true.
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        callbacksRegistered = true

        // On the From_Login path billing is not bound here, so billingClientLifecycle is still
        // unassigned when the purchase observer check below runs and that observer is not
        // attached.
        val fromLogin = intent.getBooleanExtra("From_Login", false)
        if (fromLogin) {
            lifecycleScope.launch { StartupIntentHandler(this@MainActivity).run() }
        } else {
            bindBillingLifecycle()
        }

        // Every observer is tied to this activity's lifecycle, so each stops receiving values
        // after onDestroy; the MainObserver instances differ only in the number passed with the
        // activity.
        val model = mainViewModel
        model.loadingLiveData.observe(this, MainObserver(this, 0))
        model.showUpdateLiveData.observe(this, MainStateObserver(1, this, model))
        model.tabLiveData.observe(this, MainObserver(this, 2))
        model.badgeCountLiveData.observe(this, MainObserver(this, 3))
        mainViewModel.userInfoLiveData.observe(this, MainObserver(this, 4))
        mainViewModel.logoutEvent.observe(this, FunctionObserver(1, MainActivityLambda(this, 0)))
        mainViewModel.badgeCountLiveData.observe(this, MainObserver(this, 5))
        val billing = billingViewModel
        // The purchase-update observer is only attached when bindBillingLifecycle ran above.
        if (::billingClientLifecycle.isInitialized) {
            billingClientLifecycle.purchaseUpdateEvent.observe(
                this,
                FunctionObserver(1, BillingEventHandler(2, this, billing))
            )
        }
        billing.purchasedStateLiveData.observe(this, MainObserver(this, 6))
        billing.subscribeLiveData.observe(this, MainObserver(this, 7))
        billing.subscriptionDoneLiveData.observe(this, MainObserver(this, 8))
        billing.consumableDoneLiveData.observe(this, MainObserver(this, 9))
        mainViewModel.reloadEvent.observe(this, MainObserver(this, 1))

        // The token request is asynchronous; the listener runs when the FirebaseMessaging task
        // completes, and a failed task leaves Pinpoint, AppsFlyer and the push setting untouched.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                // The token goes to Pinpoint and AppsFlyer, as the messaging service's onNewToken does.
                if (task.isSuccessful) {
                    NetUtils.getPinpointManager(applicationContext)?.notificationClient?.registerDeviceToken(task.result)
                    AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, task.result)
                    // Reports whether notifications are enabled on this device together with the
                    // new token.
                    syncPushSetting(task.result)
                }
            }

        // Loads information, top information and badge info unless mainViewModel.isSubscribed is
        // already set.
        subscribeMainData()

        // Both live tabs get a launch timestamp, so isFetchStale for TV_LIVE and LIVE measures
        // from activity creation until their first recorded fetch.
        val lastFetchTimes = mainViewModel.lastFetchTimes
        lastFetchTimes[MainTab.TV_LIVE.index] = System.currentTimeMillis()
        lastFetchTimes[MainTab.LIVE.index] = System.currentTimeMillis()

        networkConnectionUtil.startMonitoring()
        mainViewModel.screenOrientation = currentOrientation()

        // The permission prompt needs all of: API 33 or later, no stored
        // PREFS_REQUEST_NOTIFICATION_PERMISSION flag, POST_NOTIFICATIONS not granted and no
        // notification channel created yet. With a channel already present, the prompt is not
        // shown.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU &&
            !mainViewModel.localDataSource.sharedPrefsApi.getBoolean("PREFS_REQUEST_NOTIFICATION_PERMISSION")
        ) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    "android.permission.POST_NOTIFICATIONS"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val mNotificationManager = getSystemService("notification") as NotificationManager
                val isChannelEmpty = if (sdkInt >= Build.VERSION_CODES.O) {
                    mNotificationManager.notificationChannels.isEmpty()
                } else {
                    false
                }
                if (isChannelEmpty) {
                    // Request code 102 is answered in onRequestPermissionsResult, which passes the
                    // grant result to the notification callback.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf("android.permission.POST_NOTIFICATIONS"),
                        102
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // LoadingDialog.dialog is a shared reference, so a dialog still showing from this screen
        // is dismissed before the window goes away.
        val dialog = LoadingDialog.dialog
        if (dialog != null) {
            dialog.dismiss()
        }
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        // The network callback and the system receiver, when onCreate registered them, are
        // released before super.onDestroy.
        if (callbacksRegistered) {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
            unregisterReceiver(broadcastReceiver)
            callbacksRegistered = false
        }
        // The banner is detached from its parent and destroyed before super.onDestroy runs.
        destroyAdView()
        super.onDestroy()
        // The local registration for "broadcast.404" is released after super; it was made whenever
        // onCreate got past the duplicate-launcher return.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        // Also calls mainViewModel.reset, whether or not a web view fragment is on top.
        resetDownloadButtons()
        // Clears a process-wide flag of ConnectivityChecker so that a later activity instance does
        // not see this one's value.
        ConnectivityChecker.cachedFlag = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Code 101 comes from saveBase64Image and code 102 from the notification prompt in
        // onCreate; any other code is ignored here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val onNotificationPermissionResult = MainActivityLambda(this, 3)
        val onStoragePermissionGranted = MainAdSizeProvider(this, 1)

        if (requestCode == 101) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial;
            // the pending image values stored by saveBase64Image stay in the view model.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onStoragePermissionGranted.invoke()
            }
        } else if (requestCode == 102) {
            // The notification callback gets true only when the first result is
            // PERMISSION_GRANTED, false for a denial or an empty result.
            onNotificationPermissionResult.invoke(
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // When the session has timed out, the new intent is restarted in a fresh activity and its
        // notification extras are not handled here; the activity's own intent is not replaced with
        // the new one.
        if (checkSessionTimeout(intent)) return
        handleNotificationIntent(intent)
    }

    /**
     * Checks if session has timed out when activity resumes from background.
     *
     * @param intent The intent to start after finishing and recreating the activity
     * @return true if session timed out (activity will be recreated), false otherwise
     */
    fun checkSessionTimeout(intent: Intent?): Boolean {
        // backgroundTime is written in onStop and zeroed after every check that passes, so zero
        // means there is nothing to test. With a timeout T and a stop at 1,000,000 ms, a check at
        // 1,000,000 + T + 1 ms recreates the activity; Math.abs makes a clock moved backwards by
        // more than T count as a timeout as well.
        if (mainViewModel.backgroundTime > 0L &&
            Math.abs(mainViewModel.backgroundTime - System.currentTimeMillis()) > mainViewModel.sessionTimeout
        ) {
            // Finish and recreate the activity without animation
            this@MainActivity.overridePendingTransition(0, 0)
            intent?.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            this.finish()
            this@MainActivity.overridePendingTransition(0, 0)
            // The same intent instance is restarted, so its extras (notification url, IPAT
            // history) reach the new activity's onCreate path.
            this.startActivity(intent)
            return true
        }
        // Reset timestamp
        mainViewModel.backgroundTime = 0L
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both flags mark that a configuration change happened; onConfigurationChanged only runs
        // for changes the activity handles itself instead of being recreated.
        mainViewModel.needsRefresh = true
        ConnectivityChecker.configurationChanged = true
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume so the listener never stays attached while the
        // activity is paused.
        mainBinding.flContainer.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onResume() {
        // Uses the activity's current intent; the return value is not used, so the rest of
        // onResume runs whether or not the activity was just restarted.
        checkSessionTimeout(intent)

        super.onResume()

        // When ConnectivityChecker.cachedFlagB is false, the current tab is marked for refresh and
        // resumed if its last fetch is stale, then the screen state is synced.
        if (!ConnectivityChecker.cachedFlagB) {
            mainViewModel.needsRefresh = true
            refreshCurrentTab()
        }
        mainBinding.flContainer.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // The tag searched for is the current tab's index as text; with no tab set it becomes the
        // string "null".
        NetUtils.reloadFragmentByTag(
            supportFragmentManager,
            mainViewModel.tabLiveData.value?.index.toString(),
            ""
        )
        // Cleared here and set in onStop.
        mainViewModel.isInBackground = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each attached fragment gets the result, whether or not it started the request; null
        // entries in the list are skipped.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // While ConnectivityChecker.cachedFlagB is true, Back only pauses the top web view's
        // timers and performs no navigation.
        if (ConnectivityChecker.cachedFlagB) {
            pauseWebViewTimers()
            return
        }

        // Each tab's root fragment first gets the chance to handle Back. When it declines, the
        // home tab finishes the activity and every other tab switches to HOME. If the root
        // fragment is missing, or no tab is set, Back does nothing.
        when (mainViewModel.tabLiveData.value) {
            MainTab.HOME -> {
                val con = supportFragmentManager.findFragmentByTag("HomeFeedFragment")
                if (con != null && con is HomeFeedFragment) {
                    if (!con.handleBackPressed())
                        finish()
                }
            }

            MainTab.TV_LIVE -> {
                val con = supportFragmentManager.findFragmentByTag("LiveTVFragment")
                if (con != null && con is LiveTVFragment) {
                    if (!con.handleBackPressed())
                        selectTab(MainTab.HOME)
                }
            }

            MainTab.LIVE -> {
                val con = supportFragmentManager.findFragmentByTag("LiveFragment")
                if (con != null && con is LiveFragment) {
                    if (!con.handleBackPressed())
                        selectTab(MainTab.HOME)
                }
            }

            MainTab.MENU -> {
                val con = supportFragmentManager.findFragmentByTag("MenuFragment")
                if (con != null && con is MenuFragment) {
                    if (!con.handleBackPressed())
                        selectTab(MainTab.HOME)
                }
            }

            else -> {}
        }
    }

    /**
     * Pauses the JavaScript timers of the WebView shown by the top-most fragment.
     */
    fun pauseWebViewTimers() {
        // Only the last fragment in the manager's list is examined, and only a race footer (its
        // race information page) or a common web view fragment is affected; any other tag, or a
        // null tag, leaves everything running.
        val fragments = supportFragmentManager.fragments
        val fragment = fragments.lastOrNull() ?: return
        val tag = fragment.tag ?: return
        if (tag.contains("RaceFooterFragment")) {
            val raceFooterFragment = fragment as? RaceFooterFragment
            if (raceFooterFragment != null) {
                val pagerAdapter = raceFooterFragment.pagerAdapter
                if (pagerAdapter != null) {
                    // The pager page at MemoTab.RACE_INFORMATION.index is cast to
                    // RaceTableFragment; a missing adapter or page simply ends the lookup.
                    val raceTableFragment =
                        pagerAdapter.getFragmentAt(MemoTab.RACE_INFORMATION.index) as RaceTableFragment?
                    if (raceTableFragment != null) {
                        val controller = raceTableFragment.webViewClient
                        if (controller != null) {
                            controller.timerController?.pauseTimers()
                        }
                    }
                }
            }
        } else if (tag.contains("CommonWebviewFragment")) {
            val webviewFragment = fragment as? CommonWebviewFragment
            if (webviewFragment != null) {
                val controller = webviewFragment.getWebViewController()
                if (controller != null) {
                    controller.timerController?.pauseTimers()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.ll_home -> {
                selectTab(MainTab.HOME)
            }

            ViewIds.ll_live_tv -> {
                // Only a tap on the bottom bar's TV button asks for the scroll back to the page
                // header.
                selectTab(MainTab.TV_LIVE, scrollToHeader = true)
            }

            ViewIds.ll_live -> {
                selectTab(MainTab.LIVE)
            }

            ViewIds.ll_menu -> {
                selectTab(MainTab.MENU)
            }

            // The three footer section tabs only publish a MemoTab index through eventLiveData;
            // the race footer's observers react to it.
            ViewIds.tabRaceInformation -> {
                selectRaceSection(MemoTab.RACE_INFORMATION)
            }

            ViewIds.tabMyValremex -> {
                selectRaceSection(MemoTab.MY_VALREMEX)
            }

            ViewIds.tabEvteFen -> {
                // Prevent double-click within 700 ms
                if (System.currentTimeMillis() - c0_2.n > 0L && System.currentTimeMillis() - c0_2.n < 700) {
                    return
                }
                c0_2.n = System.currentTimeMillis()

                selectRaceSection(MemoTab.RACE_MEMO)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after super drops everything super wrote, including the fragment
        // manager's saved state, so a recreated activity gets an empty bundle and its fragments
        // are not restored from it.
        outState.clear()
    }

    override fun onStart() {
        super.onStart()
        // The screen event is logged on each start until mainViewModel.isAnalyticsSent becomes
        // true; this class never sets that flag.
        if (!mainViewModel.isAnalyticsSent) getAnalyticsScreen()
    }

    override fun onStop() {
        // The timestamp written here is what checkSessionTimeout compares against on the next
        // onResume or onNewIntent.
        mainViewModel.backgroundTime = System.currentTimeMillis()
        mainViewModel.isInBackground = true
        // Resets the download buttons of a top web view and calls mainViewModel.reset before the
        // activity stops.
        resetDownloadButtons()
        super.onStop()
    }


    // ══════════════════════════════════════════════════════════════════════════
    // Tab Selection & Fragment Management
    // ══════════════════════════════════════════════════════════════════════════

    /**
     * Shows the selected tab, refreshing it when it is already the current one.
     */
    fun selectTab(
        tab: MainTab,
        isTabAds: Boolean = false,
        needReloadHome: Boolean = true,
        scrollToHeader: Boolean = false
    ) {
        // Written first, before any branch, so the index reflects the requested tab even when the
        // call only refreshes a tab that is already selected.
        currentTabIndex = tab.index
        when (tab) {
            MainTab.HOME -> {
                // Selecting HOME again resets the feed when needReloadHome is true. The value of
                // badgeCountLiveData is then used as an index into navigationList; when that
                // entry's id is "top", showUpdateLiveData gets isTabUrlAllowed("top").
                if (mainViewModel.tabLiveData.value == MainTab.HOME) {
                    val fm = supportFragmentManager
                    val fragment = fm.findFragmentByTag("HomeFeedFragment")

                    if (fragment != null && fragment is HomeFeedFragment) {
                        if (needReloadHome) fragment.resetToHomeTab(true)

                        val model = mainViewModel
                        val navigationIndex = model.badgeCountLiveData.value
                        if (navigationIndex != null) {
                            val navigationId = model.navigationList?.get(navigationIndex)?.id
                            if (navigationId == "top" && model.tabLiveData.value == MainTab.HOME) {
                                model.showUpdateLiveData.postValue(
                                    mainViewModel.isTabUrlAllowed(tab = "top")
                                )
                            }
                        }
                    }
                } else {
                    // tabLiveData is set before the fragments are cleared so that
                    // refreshTabFragment, which reads the tab value, syncs against HOME.
                    mainViewModel.tabLiveData.value = tab
                    if (isTabAds) {
                        val fm = supportFragmentManager
                        val fragment = fm.findFragmentByTag("HomeFeedFragment")
                        if (fragment != null && fragment is HomeFeedFragment && needReloadHome) {
                            fragment.resetToHomeTab(true)
                        }
                    }
                    FragmentUtils.clearFragments(supportFragmentManager, MainActivityLambda(this, 4))
                    refreshTabFragment()
                }

                val currentBadgeCount = mainViewModel.badgeCountLiveData.value
                // Data is reloaded only when the badge count is exactly 0 and the tab was not
                // tapped again within 700 ms.
                if (currentBadgeCount != null && currentBadgeCount == 0 && !NetUtils.isRapidClick()) {
                    subscribeMainData()
                }
            }

            // return@tvLive leaves only this run block; the steps after the when (tab flags,
            // navigation bar background) still run for every tab, refresh or switch.
            MainTab.TV_LIVE -> run tvLive@{
                // add the TV live fragment the first time the tab is opened
                if (!mainViewModel.isRefreshing) {
                    mainViewModel.isRefreshing = true
                    val liveTVFragment = LiveTVFragment()
                    showFragment(liveTVFragment, mainBinding.flAdContainer.id)
                    mainViewModel.lastFetchTimes[MainTab.TV_LIVE.index] = System.currentTimeMillis()
                }

                // already on the TV tab → refresh its content
                if (mainViewModel.tabLiveData.value == MainTab.TV_LIVE) {
                    val fm = supportFragmentManager
                    val con = fm.findFragmentByTag("LiveTVFragment")
                    if (con != null && con is LiveTVFragment) {
                        // A stale tab is resumed and re-stamped, and nothing else happens on this
                        // tap.
                        if (mainViewModel.isFetchStale(MainTab.TV_LIVE.index)) {
                            con.onResumeView()
                            mainViewModel.recordFetchTime(MainTab.TV_LIVE.index)
                            return@tvLive
                        }

                        val isTabAllowedTV =
                            con.isTabActive(con.mainViewModel.tabLiveData.value?.index.toString())

                        con.liveNavBinding.appBarLayout.setExpanded(true)
                        con.webview.onResume()
                        val url = con.webview.url
                        // A loaded page scrolled down is never reloaded here: with scrollToHeader
                        // it animates to the top, e.g. from scrollY 480 to 0 over 200 ms, and
                        // without it the tap does nothing more.
                        if (!url.isNullOrEmpty() && con.webview.scrollY > 0) {
                            if (scrollToHeader) {
                                val webView = con.webview
                                val animator = ObjectAnimator.ofInt(
                                    webView,
                                    "scrollY",
                                    con.webview.scrollY,
                                    0
                                )
                                animator.duration = 200L
                                animator.start()
                            }
                            return@tvLive
                        }
                        // reload when the page has not been loaded yet
                        if (!isTabAllowedTV && con.liveTVViewModel.isLiveTvVisible.get() == false &&
                            !con.liveNavBinding.swipeRefresh.isRefreshing
                        ) {
                            con.reloadWebView(true)
                            con.mainViewModel.recordFetchTime(MainTab.TV_LIVE.index)
                        }
                    }
                    return@tvLive
                }
                // Coming from another tab: the tab's fragments are cleared, the TV page resumed if
                // stale, and only then is the tab value changed and the screen state synced.
                FragmentUtils.clearFragments(supportFragmentManager, MainActivityLambda(this, 5))
                resumeTabIfStale(MainTab.TV_LIVE.index)
                mainViewModel.tabLiveData.value = tab
                refreshTabFragment()
            }

            MainTab.LIVE -> run live@{
                // add the live fragment the first time the tab is opened
                if (!mainViewModel.isAdFree) {
                    mainViewModel.isAdFree = true
                    val liveFragment = LiveFragment()
                    showFragment(liveFragment, mainBinding.flAdContainer.id)
                    mainViewModel.lastFetchTimes[MainTab.LIVE.index] = System.currentTimeMillis()
                }

                // already on the LIVE tab → refresh its content
                if (mainViewModel.tabLiveData.value == MainTab.LIVE) {
                    val fm = supportFragmentManager
                    val fragment = fm.findFragmentByTag("LiveFragment")
                    if (fragment != null && fragment is LiveFragment) {
                        if (mainViewModel.isFetchStale(MainTab.LIVE.index)) {
                            fragment.resumeLive()
                            mainViewModel.recordFetchTime(MainTab.LIVE.index)
                            return@live
                        }

                        val isTabAllowedLive =
                            fragment.isTabActive(fragment.mainViewModel.tabLiveData.value?.index.toString())

                        fragment.liveBinding.appBar.setExpanded(true)
                        val url = fragment.liveBinding.liveWebview.url
                        // Unlike the TV tab, LIVE always animates a scrolled, loaded page back to
                        // the top, since it takes no scrollToHeader argument.
                        if (!url.isNullOrEmpty() && fragment.liveBinding.liveWebview.scrollY > 0) {
                            val webView = fragment.liveBinding.liveWebview
                            val animator = ObjectAnimator.ofInt(
                                webView,
                                "scrollY",
                                fragment.liveBinding.liveWebview.scrollY,
                                0
                            )
                            animator.duration = 200L
                            animator.start()
                            return@live
                        }
                        // reload when the page has not been loaded yet
                        if (!isTabAllowedLive && fragment.liveViewModel.isLive.get() == false &&
                            !fragment.liveBinding.refreshLayout.isRefreshing
                        ) {
                            fragment.refreshLive(true)
                            fragment.mainViewModel.recordFetchTime(MainTab.LIVE.index)
                        }
                    }
                    return@live
                }
                FragmentUtils.clearFragments(supportFragmentManager, MainActivityLambda(this, 6))
                resumeTabIfStale(MainTab.LIVE.index)
                mainViewModel.tabLiveData.value = tab
                refreshTabFragment()
            }

            MainTab.MENU -> run menu@{
                // isPremium serves this branch as the mark that MenuFragment was already shown
                // once; the menu tab has no fetch timestamp.
                if (!mainViewModel.isPremium) {
                    mainViewModel.isPremium = true
                    val menuFragment = MenuFragment()
                    showFragment(menuFragment, mainBinding.flAdContainer.id)
                }

                if (mainViewModel.tabLiveData.value == MainTab.MENU) {
                    val fm = supportFragmentManager
                    val fragment = fm.findFragmentByTag("MenuFragment")
                    if (fragment != null && fragment is MenuFragment) {
                        val isTabAllowedMenu =
                            fragment.isTabActive(fragment.mainViewModel.tabLiveData.value?.index.toString())

                        fragment.menuBinding.appBar.setExpanded(true)
                        val url = fragment.menuBinding.menuWebView.url
                        // The menu scrolls its ScrollView, not the web view, so the check and the
                        // animation use scrollView.scrollY.
                        if (!url.isNullOrEmpty() && fragment.menuBinding.scrollView.scrollY > 0) {
                            val scrollView = fragment.menuBinding.scrollView
                            val animator = ObjectAnimator.ofInt(
                                scrollView,
                                "scrollY",
                                fragment.menuBinding.scrollView.scrollY,
                                0
                            )
                            animator.duration = 200L
                            animator.start()
                            return@menu
                        }

                        // The refresh indicator is switched on before the checks below, whichever
                        // branch is then taken.
                        fragment.menuBinding.refreshLayout.isRefreshing = true
                        // The page is loaded only with a network connection, when the tab is not
                        // active for the fragment and isMenuVisible is exactly false; the load is
                        // posted to the web view's message queue.
                        if (!fragment.checkNetworkAvailable() || isTabAllowedMenu ||
                            fragment.menuViewModel.isMenuVisible.get() != false
                        ) {
                            return@menu
                        }
                        fragment.webview.post(WebViewLoadRunnable(fragment, 0))
                    }
                    return@menu
                }
                FragmentUtils.clearFragments(supportFragmentManager, MainActivityLambda(this, 7))
                mainViewModel.tabLiveData.value = tab
                refreshTabFragment()
            }

            else -> {
            }
        }

        // Set again for every path, including the reselect paths that left their run block early,
        // so observers always see the requested tab.
        mainViewModel.tabLiveData.value = tab
        val mainVM = mainViewModel
        // The four visibility flags are exclusive: ordinals 0 to 3 each switch exactly one of them
        // on and the other three off; any other ordinal leaves all four unchanged.
        when (tab.ordinal) {
            0 -> {
                mainVM.isLoggedInLiveData.value = true
                mainVM.isPremiumLiveData.value = false
                mainVM.isRaceLiveData.value = false
                mainVM.isTopLiveData.value = false
            }

            1 -> {
                mainVM.isLoggedInLiveData.value = false
                mainVM.isPremiumLiveData.value = true
                mainVM.isRaceLiveData.value = false
                mainVM.isTopLiveData.value = false
            }

            2 -> {
                mainVM.isLoggedInLiveData.value = false
                mainVM.isPremiumLiveData.value = false
                mainVM.isRaceLiveData.value = true
                mainVM.isTopLiveData.value = false
            }

            3 -> {
                mainVM.isLoggedInLiveData.value = false
                mainVM.isPremiumLiveData.value = false
                mainVM.isRaceLiveData.value = false
                mainVM.isTopLiveData.value = true
            }

            else -> {}
        }

        // Expands the app bars of all four tab roots without animation, so a tab switched to never
        // opens with a collapsed header.
        refreshMenuState()

        // TV_LIVE and LIVE use the tv_live bar background on phones and tablets alike; every other
        // tab gets the normal bar drawable on phones and plain white on tablets.
        if (!resources.getBoolean(BooleanResourceIds.isTablet)) {
            if (tab != MainTab.TV_LIVE && tab != MainTab.LIVE)
                mainBinding.llNavigationBar.background =
                    ContextCompat.getDrawable(this, DrawableIds.background_buttom_navigation_bar)
            else
                mainBinding.llNavigationBar.background =
                    ContextCompat.getDrawable(this, DrawableIds.background_buttom_navigation_bar_tv_live)
        } else {
            if (tab != MainTab.TV_LIVE && tab != MainTab.LIVE)
                mainBinding.llNavigationBar.background =
                    ContextCompat.getDrawable(this, ColorIds.white)
            else
                mainBinding.llNavigationBar.background =
                    ContextCompat.getDrawable(this, DrawableIds.background_buttom_navigation_bar_tv_live)
        }
        applyOrientationLock()
    }

    fun refreshTabFragment(fragmentId: String = "", isPopBack: Boolean = false) {
        // Syncs with the given tag and without the pop-back handling.
        syncFragmentState(fragmentId, false)
    }

    /**
     * Updates the status bar color, the current fragment tag and the header flags
     * from the visible fragment of the current tab.
     */
    fun syncFragmentState(currentTag: String, isPopBack: Boolean) {
        // The manager's list is walked from its last entry down, so the most recently added
        // visible fragment decides first.
        val fragments = supportFragmentManager.fragments
        val size = fragments.size
        for (index in size - 1 downTo 0) {
            val fragment = fragments[index]
            if (fragment != null && fragment.isVisible) {
                // A fragment belongs to the current tab when its tag contains the tab's index as
                // text, e.g. "1" while tabLiveData holds a tab with index 1.
                val isTabFragment = fragments[index]?.tag
                    ?.contains(mainViewModel.tabLiveData.value?.index.toString()) == true
                if (isTabFragment) {
                    // On pop-back, a visible tab fragment whose tag equals the entry just below it
                    // decides the state: an overlay color and a hidden header for a horse screen
                    // below, the overlay too when a race footer has a memo page, and then its tag
                    // is posted and the walk stops.
                    if (isPopBack) {
                        val tag = fragments[index]?.tag
                        val previousIndex = index - 1
                        if (tag == fragments[previousIndex]?.tag) {
                            val previousTag = fragments[previousIndex]?.tag
                            if (previousTag?.contains("GalnoVelModeFragment") == true ||
                                previousTag?.contains("GalnoVelLocalFragment") == true
                            ) {
                                requestUpdateColor(resources.getString(ColorIds.transparent_haft_black))
                                mainViewModel.showHeaderLiveData.value = false
                                mainViewModel.showUpdateLiveData.postValue(true)
                            }
                            if (fragments[index].tag?.contains("RaceFooterFragment") == true) {
                                val raceFooterFragment = fragments[index] as? RaceFooterFragment
                                if (raceFooterFragment?.findMemoFragment() != null) {
                                    requestUpdateColor(resources.getString(ColorIds.transparent_haft_black))
                                }
                            }
                            mainViewModel.currentFragmentTag.postValue(fragments[index]?.tag)
                            return
                        }
                    }
                    // The expected tag is currentTag plus the tab index, e.g.
                    // "CommonWebviewFragment" on tab index 2 gives "CommonWebviewFragment2"; only
                    // a differing tag enters the block below.
                    val expectedTag = currentTag + mainViewModel.tabLiveData.value?.index.toString()
                    if (expectedTag != fragments[index]?.tag) {
                        val tag = fragments[index]?.tag
                        // These five tag parts mark race and web screens, which set their own
                        // colors and flags; any other differing tab fragment just posts its tag
                        // with the cerulean color and ends the walk.
                        val isRaceScreen = tag?.contains("RaceListFragment") == true ||
                                tag?.contains("CommonWebviewFragment") == true ||
                                tag?.contains("GalnoVelModeFragment") == true ||
                                tag?.contains("RaceFooterFragment") == true ||
                                tag?.contains("GalnoVelLocalFragment") == true
                        if (!isRaceScreen) {
                            mainViewModel.currentFragmentTag.postValue(fragments[index]?.tag)
                            requestUpdateColor(resources.getString(ColorIds.colorCerulean))
                            return
                        }
                        val visibleTag = fragments[index]?.tag
                        if (visibleTag != null) {
                            // Race screens get white, or colorNero when the tag contains the
                            // TV_LIVE or LIVE index text; a visible memo page in a race footer
                            // overrides either with the half-black overlay.
                            if (!visibleTag.contains(MainTab.TV_LIVE.index.toString()) &&
                                !visibleTag.contains(MainTab.LIVE.index.toString())
                            ) {
                                requestUpdateColor(resources.getString(ColorIds.white))
                            } else {
                                requestUpdateColor(resources.getString(ColorIds.colorNero))
                            }
                        }
                        if (fragments[index].tag?.contains("RaceFooterFragment") == true) {
                            val raceFooterFragment = fragments[index] as? RaceFooterFragment
                            if (raceFooterFragment?.findMemoFragment()?.isVisible == true) {
                                requestUpdateColor(resources.getString(ColorIds.transparent_haft_black))
                            }
                            mainViewModel.isRaceFooterVisible.postValue(true)
                        } else {
                            mainViewModel.isRaceFooterVisible.postValue(false)
                        }
                        // The update button is shown only for the race list; the footer bar only
                        // for a race footer.
                        if (fragments[index].tag?.contains("RaceListFragment") == true) {
                            mainViewModel.showUpdateLiveData.postValue(true)
                        } else {
                            mainViewModel.showUpdateLiveData.postValue(false)
                        }
                        val isGalnoVel = fragments[index].tag?.contains("GalnoVelModeFragment") == true ||
                                fragments[index].tag?.contains("GalnoVelLocalFragment") == true
                        // Only the two horse screens go past here: they hide the header, show the
                        // update button and, on HOME, take the half-black overlay color.
                        if (!isGalnoVel) {
                            mainViewModel.currentFragmentTag.postValue(fragments[index]?.tag)
                            return
                        }
                        if (mainViewModel.tabLiveData.value == MainTab.HOME) {
                            requestUpdateColor(resources.getString(ColorIds.transparent_haft_black))
                        }
                        mainViewModel.showHeaderLiveData.postValue(false)
                        mainViewModel.showUpdateLiveData.postValue(true)
                        mainViewModel.currentFragmentTag.postValue(fragments[index]?.tag)
                        return
                    }
                    // A matching web view fragment keeps the current state unchanged, and a
                    // matching race footer only adds the overlay when it holds a memo page; any
                    // other matching tag moves the walk to the next lower fragment.
                    if (currentTag == "CommonWebviewFragment") {
                        return
                    }
                    if (currentTag == "RaceFooterFragment") {
                        val raceFooterFragment = fragments[index] as? RaceFooterFragment
                        if (raceFooterFragment?.findMemoFragment() != null) {
                            requestUpdateColor(getString(ColorIds.transparent_haft_black))
                        }
                        return
                    }
                    continue
                }
            }
            // Reached for a null, hidden or foreign-tab fragment. It posts that fragment's tag and
            // the cerulean color, and the walk then goes on, so lower entries that also reach here
            // post again.
            val model = mainViewModel
            model.currentFragmentTag.postValue(fragments[index]?.tag)
            requestUpdateColor(resources.getString(ColorIds.colorCerulean))
            val tabData = model.tabLiveData
            val showUpdate = model.showUpdateLiveData
            // && binds tighter than ||, so the test is three tab-and-link pairs: the update button
            // hides when the current tab shows its own tab link. On HOME the navigation entry at
            // badgeCountLiveData's value (0 when null) decides through isTabUrlAllowed; every
            // other case shows it.
            if (tabData.value == MainTab.TV_LIVE && model.isTabUrl(getString(StringIds.link_tab_tv)) ||
                tabData.value == MainTab.LIVE && model.isTabUrl(getString(StringIds.link_live)) ||
                tabData.value == MainTab.MENU && model.isTabUrl(getString(StringIds.link_tab_menu))
            ) {
                showUpdate.postValue(false)
            } else if (tabData.value == MainTab.HOME) {
                val response = model.navigationList?.get(model.badgeCountLiveData.value ?: 0)
                showUpdate.postValue(model.isTabUrlAllowed(tab = response?.id ?: ""))
            } else {
                showUpdate.postValue(true)
            }
        }
    }

    /** Whether the root fragment of the current tab has been added. */
    fun isTabFragmentAdded(): Boolean {
        // The open* methods use this as a precondition, so nothing is pushed before the current
        // tab's root fragment exists; a null tab checks the menu fragment.
        return when (mainViewModel.tabLiveData.value) {
            MainTab.HOME -> supportFragmentManager.findFragmentByTag("HomeFeedFragment") != null
            MainTab.TV_LIVE -> supportFragmentManager.findFragmentByTag("LiveTVFragment") != null
            MainTab.LIVE -> supportFragmentManager.findFragmentByTag("LiveFragment") != null
            else -> supportFragmentManager.findFragmentByTag("MenuFragment") != null
        }
    }

    /**
     * Only the TV_LIVE and LIVE indices are handled; null or any other index does nothing. A stale
     * page is resumed and its fetch time recorded; the cast relies on the tag belonging to that
     * fragment class.
     */
    fun resumeTabIfStale(tabIndex: Int?) {
        if (tabIndex == MainTab.TV_LIVE.index) {
            val fragment = supportFragmentManager.findFragmentByTag("LiveTVFragment")
            if (fragment != null && mainViewModel.isFetchStale(tabIndex)) {
                (fragment as LiveTVFragment).onResumeView()
                mainViewModel.recordFetchTime(tabIndex)
            }
        } else if (tabIndex == MainTab.LIVE.index) {
            val fragment = supportFragmentManager.findFragmentByTag("LiveFragment")
            if (fragment != null && mainViewModel.isFetchStale(tabIndex)) {
                (fragment as LiveFragment).resumeLive()
                mainViewModel.recordFetchTime(tabIndex)
            }
        }
    }

    fun refreshMenuState() {
        // Each root fragment is looked up by tag and skipped when absent, so this runs safely
        // before all four tabs have been opened.
        val menuFragment = supportFragmentManager.findFragmentByTag("MenuFragment")
        if (menuFragment != null && menuFragment is MenuFragment) {
            menuFragment.menuBinding.appBar.setExpanded(true, false)
        }
        val homeFeedFragment = supportFragmentManager.findFragmentByTag("HomeFeedFragment")
        if (homeFeedFragment != null && homeFeedFragment is HomeFeedFragment) {
            homeFeedFragment.homeFeedBinding.appBar.setExpanded(true, false)
        }
        val liveFragment = supportFragmentManager.findFragmentByTag("LiveFragment")
        if (liveFragment != null && liveFragment is LiveFragment) {
            liveFragment.liveBinding.appBar.setExpanded(true, false)
        }
        val liveTVFragment = supportFragmentManager.findFragmentByTag("LiveTVFragment")
        if (liveTVFragment != null && liveTVFragment is LiveTVFragment) {
            liveTVFragment.liveNavBinding.appBarLayout.setExpanded(true, false)
        }
    }

    fun expandHomeFeedAppBar() {
        // Expands only the home feed's app bar, without animation.
        val fragment = supportFragmentManager.findFragmentByTag("HomeFeedFragment")
        if (fragment != null && fragment is HomeFeedFragment) {
            fragment.homeFeedBinding.appBar.setExpanded(true, false)
        }
    }

    fun selectMenuTab() {
        // Same as tapping the bottom bar's menu button.
        selectTab(MainTab.MENU)
    }

    fun selectHomeTab(needReloadHome: Boolean) {
        // needReloadHome false leaves the home feed where it is when HOME is already selected.
        selectTab(MainTab.HOME, needReloadHome = needReloadHome)
    }


    // ══════════════════════════════════════════════════════════════════════════
    // Navigation Helpers (Open* methods)
    // ══════════════════════════════════════════════════════════════════════════

    fun openUrl(url: String, addToBackStack: Boolean = true, handleDeeplink: Boolean = true) {
        // Nothing happens before the current tab's root fragment exists, for the
        // ndapp_continueboot link, or when the normalized url is blank.
        if (isTabFragmentAdded() && url != getString(StringIds.ndapp_continueboot)) {
            val targetUrl = FragmentUtils.normalizeUrl(url)
            if (!targetUrl.isBlank()) {
                // These two posts happen before the deep-link check, so they stay in effect even
                // when handleUrl consumes the url.
                mainViewModel.showUpdateLiveData.postValue(!mainViewModel.isTabUrl(targetUrl))
                mainViewModel.showHeaderLiveData.postValue(true)
                // A url outside the root domain goes to the external browser and never becomes a
                // fragment.
                if (NetUtils.isExternalLink(targetUrl, getString(StringIds.root_domain))) {
                    openExternalBrowser(targetUrl)
                } else {
                    if (ConnectivityChecker.cachedFlagB) {
                        pauseWebViewTimers()
                    }
                    if (handleDeeplink) {
                        if (appDeeplink.handleUrl(targetUrl, stateLock, deeplinkListener, null)) {
                            return
                        }
                    }
                    // With addToBackStack the page is stacked with addFragment; otherwise
                    // showFragment is used. Either way it lands in the current tab's container,
                    // with HOME's index when no tab is set.
                    if (addToBackStack) {
                        val fragment = CommonWebviewFragment.newInstance(targetUrl)
                        val container = containerId
                        val tab = mainViewModel.tabLiveData.value
                        addFragment(fragment, container, (tab ?: MainTab.HOME).index)
                    } else {
                        val fragment = CommonWebviewFragment.newInstance(targetUrl)
                        val container = containerId
                        val tab = mainViewModel.tabLiveData.value
                        showFragment(fragment, container, tabIndex = (tab ?: MainTab.HOME).index)
                    }
                    refreshMenuState()
                    // The posted tag is "CommonWebviewFragment" followed by the numeric container
                    // view id.
                    mainViewModel.currentFragmentTag.postValue("CommonWebviewFragment$containerId")
                }
            }
        }
    }

    /**
     * One-argument calls on MainActivity open the page in the app (the browser only for external
     * links); BaseActivity's openUrl, the browser for any url, would otherwise be picked for them.
     */
    override fun openUrl(url: String) = openUrl(url, true, true)

    fun openWebview(url: String) {
        // Unlike openUrl there is no root-fragment check, no external-link test and no deep-link
        // handling: the url always becomes a stacked web view on the current tab.
        val fragment = CommonWebviewFragment.newInstance(url)
        val container = containerId
        val tab = mainViewModel.tabLiveData.value
        addFragment(fragment, container, (tab ?: MainTab.HOME).index)
        refreshMenuState()
        mainViewModel.currentFragmentTag.postValue("CommonWebviewFragment$containerId")
    }

    fun openHomeFeed(url: String = "", idTab: String = "") {
        // Home is selected first without a feed reset, then everything over the home root is
        // removed before the feed opens the requested navigation; both arguments default to empty
        // strings.
        selectHomeTab(false)
        removeFragmentsAbove(mainViewModel.tabLiveData.value?.index.toString())
        val fragment = supportFragmentManager.findFragmentByTag("HomeFeedFragment")
        if (fragment != null && fragment is HomeFeedFragment) {
            fragment.openNavigation(url, idTab)
            mainViewModel.showUpdateLiveData.postValue(mainViewModel.isHomeTabUrl(url, idTab))
        }
    }

    fun goToHomeTabAndMoveToDefaultNavigationWithConfig() {
        // The feed is reset only when coming from another tab; openHomeFeed then selects HOME
        // again without reset and opens the "account" navigation.
        if (currentTabIndex != MainTab.HOME.index) {
            selectHomeTab(true)
        }
        removeFragmentsAbove(mainViewModel.tabLiveData.value?.index.toString())
        openHomeFeed(idTab = "account")
    }

    fun openInformationList() {
        val model = mainViewModel
        // Stores one "userId-lastInfoId" entry per user, e.g. user 42 with info 7 gives "42-7",
        // replacing that user's earlier entry or appending a new one. The whole list is saved as
        // its toString form, e.g. "[42-7, 5-3]"; with no lastInfoId nothing is stored.
        if (model.lastInfoId.isNotEmpty()) {
            val isNewEntry = model.findLastInformation(model.userId.toString()).isEmpty()
            val lastInformation = model.lastInformationList
            if (isNewEntry) {
                lastInformation.add("${model.userId}-${model.lastInfoId}")
            } else {
                lastInformation[lastInformation.indexOf(model.findLastInformation(model.userId.toString()))] =
                    "${model.userId}-${model.lastInfoId}"
            }
            model.localDataSource.sharedPrefsApi.putString("PREFS_LAST_INFORMATION", lastInformation.toString())
        }
        // The new-information mark and the notification with id 9999991 are cleared before the
        // information list page opens.
        model.hasNewInformation.value = false
        val notificationManager = getSystemService("notification") as? NotificationManager
        notificationManager?.cancel(9999991)
        openUrl(getString(StringIds.link_header_info_list))
    }

    fun openLiveTab(url: String?) {
        // Ignore repeated calls within 700 ms
        if (System.currentTimeMillis() - c0_2.p > 0L && System.currentTimeMillis() - c0_2.p < 700L) {
            return
        }
        c0_2.p = System.currentTimeMillis()
        selectTab(MainTab.LIVE)
        if (!url.isNullOrEmpty()) {
            mainViewModel.showUpdateLiveData.postValue(!mainViewModel.isTabUrl(url))
            // The url is opened by delayedScreenOpen in a coroutine on the main dispatcher, after
            // the tab switch above.
            lifecycleScope.launch(Dispatchers.Main) { delayedScreenOpen(this@MainActivity, url) }
        }
    }

    fun openLiveTvTab(url: String?, scrollToHeader: Boolean) {
        // Ignore repeated calls within 700 ms
        if (System.currentTimeMillis() - c0_2.p > 0L && System.currentTimeMillis() - c0_2.p < 700L) {
            return
        }
        c0_2.p = System.currentTimeMillis()
        // The tab is switched only when TV_LIVE is not current. With a url, delayedFlagUpdate
        // handles it; with null, selectTab runs again and takes the already-on-TV refresh path,
        // e.g. from HOME the first call switches tabs and the second refreshes.
        if (mainViewModel.tabLiveData.value != MainTab.TV_LIVE) {
            selectTab(MainTab.TV_LIVE, scrollToHeader = scrollToHeader)
        }
        if (url != null) {
            lifecycleScope.launch { delayedFlagUpdate(this@MainActivity, url, url) }
        } else {
            mainViewModel.showUpdateLiveData.postValue(false)
            selectTab(MainTab.TV_LIVE, scrollToHeader = scrollToHeader)
        }
    }

    fun openGalnoVelLocal(raceId: String, horseId: String?) {
        if (isTabFragmentAdded()) {
            // Shares the c0_2.n stamp with the footer tabs and the race screens, so a second open
            // within 700 ms of any of them is dropped.
            if (System.currentTimeMillis() - c0_2.n > 0L && System.currentTimeMillis() - c0_2.n < 700) {
                return
            }
            c0_2.n = System.currentTimeMillis()
            mainViewModel.showHeaderLiveData.postValue(false)
            // On HOME only the overlay color changes; from any other tab HOME is selected first,
            // so the horse screen always lands in the home container.
            if (mainViewModel.tabLiveData.value == MainTab.HOME) {
                requestUpdateColor(resources.getString(ColorIds.transparent_haft_black))
            } else {
                selectHomeTab(false)
            }
            val fragment = GalnoVelLocalFragment()
            // A null horse id is stored as a null value under EXTRA_HORSE_ID.
            fragment.arguments = bundleOf("EXTRA_RACE_ID" to raceId, "EXTRA_HORSE_ID" to horseId)
            val container = containerId
            val tab = mainViewModel.tabLiveData.value
            addRaceFragment(fragment, container, (tab ?: MainTab.HOME).index)
            refreshMenuState()
            mainViewModel.currentFragmentTag.postValue("GalnoVelLocalFragment$containerId")
        }
    }

    fun openGalnoVelMode(raceId: String, horseId: String?) {
        if (isTabFragmentAdded()) {
            if (System.currentTimeMillis() - c0_2.n > 0L && System.currentTimeMillis() - c0_2.n < 700) {
                return
            }
            c0_2.n = System.currentTimeMillis()
            mainViewModel.showHeaderLiveData.postValue(false)
            if (mainViewModel.tabLiveData.value == MainTab.HOME) {
                requestUpdateColor(resources.getString(ColorIds.transparent_haft_black))
            } else {
                selectHomeTab(false)
            }
            // Same flow as openGalnoVelLocal with the mode screen; all six horse wrappers below
            // lead here.
            val fragment = GalnoVelModeFragment()
            fragment.arguments = bundleOf("EXTRA_RACE_ID" to raceId, "EXTRA_HORSE_ID" to horseId)
            val container = containerId
            val tab = mainViewModel.tabLiveData.value
            addRaceFragment(fragment, container, tab?.index ?: MainTab.HOME.index)
            refreshMenuState()
            mainViewModel.currentFragmentTag.postValue("GalnoVelModeFragment$containerId")
        }
    }

    fun openRaceList(previousGroupId: String, cymevoId: String, cymevoDate: String) {
        // Also requires handleInnerBack to return false; when it opened the home feed's account
        // page instead, the race list is not pushed.
        if (isTabFragmentAdded() && !handleInnerBack()) {
            if (System.currentTimeMillis() - c0_2.n > 0L && System.currentTimeMillis() - c0_2.n < 700) {
                return
            }
            c0_2.n = System.currentTimeMillis()
            if (mainViewModel.tabLiveData.value == MainTab.HOME) {
                requestUpdateColor(resources.getString(ColorIds.white))
            } else {
                selectHomeTab(false)
            }
            val fragment = RaceListFragment()
            fragment.arguments = bundleOf(
                "EXTRA_PREVIOUS_GROUP_ID" to previousGroupId,
                "EXTRA_CYMEVO_ID" to cymevoId,
                "EXTRA_CYMEVO_DATE" to cymevoDate
            )
            val container = containerId
            val tab = mainViewModel.tabLiveData.value
            addFragment(fragment, container, tab?.index ?: MainTab.HOME.index)
            refreshMenuState()
            mainViewModel.currentFragmentTag.postValue("RaceListFragment$containerId")
        }
    }

    fun openRaceFooter(
        raceId: String?,
        fullLink: String = "",
        deepLinkNative: Int = -1,
        yosokaId: String = "",
        typeTraining: String = "",
        footerIndex: Int = MemoTab.RACE_INFORMATION.index
    ) {
        // Same preconditions and 700 ms guard as openRaceList; the screen is pushed onto HOME's
        // container with a white status bar.
        if (isTabFragmentAdded() && !handleInnerBack()) {
            if (System.currentTimeMillis() - c0_2.n > 0L && System.currentTimeMillis() - c0_2.n < 700) {
                return
            }
            c0_2.n = System.currentTimeMillis()
            if (mainViewModel.tabLiveData.value == MainTab.HOME) {
                requestUpdateColor(resources.getString(ColorIds.white))
            } else {
                selectHomeTab(false)
            }
            // With a null race id the debounce stamp and the tab or color change still happen, but
            // no footer fragment is added.
            if (raceId != null) {
                // The tag is posted before the fragment is added, with the container id of the tab
                // current after the switch above.
                mainViewModel.currentFragmentTag.postValue("RaceFooterFragment$containerId")
                val fragment = RaceFooterFragment()
                fragment.arguments = bundleOf(
                    "EXTRA_RACE_ID" to raceId,
                    "EXTRA_FULL_LINK" to fullLink,
                    "EXTRA_KEY_DEEP_LINK_NATIVE" to deepLinkNative,
                    "EXTRA_YOSOKA_ID" to yosokaId,
                    "EXTRA_TYPE_TRAINING" to typeTraining,
                    "EXTRA_FOOTER_INDEX" to footerIndex
                )
                val container = containerId
                val tab = mainViewModel.tabLiveData.value
                addFragment(fragment, container, tab?.index ?: MainTab.HOME.index)
                refreshMenuState()
            }
        }
    }

    /**
     * Tells the server (POST /v1.0/push_setting) whether this device shows notifications ("1" or
     * "0"), with the FCM token and the user's session.
     */
    fun syncPushSetting(token: String) {
        // "1" when notifications are enabled for the app in the system settings, "0" otherwise.
        val send = if (NotificationManagerCompat.from(this).areNotificationsEnabled()) "1" else "0"
        val observer = ResultCallback(0)
        mainViewModel.topRepository.getRaceEntries(mainViewModel.getSessionId(), send, token).subscribeWith(observer)
        f_2.U(mainViewModel.disposables, observer)
    }

    fun reloadHomeFeedDelayed() {
        val fragment = supportFragmentManager.findFragmentByTag("HomeFeedFragment")
        if (fragment != null) {
            // The fragment found now is the one reset 800 ms later on the main looper; no reset is
            // scheduled when no home feed exists.
            Handler(Looper.getMainLooper()).postDelayed({ (fragment as? HomeFeedFragment)?.resetToHomeTab(true) }, 800L)
        }
    }

    fun deleteAccount(successUrl: String?) {
        // Local purchases, SKU details and user data are cleared before HomeActivity starts with
        // the delete marker and the success url, and then this activity finishes.
        val billingRepository = billingViewModel.localCacheBillingRepository
        billingRepository.clearPurchases()
        billingRepository.clearSkuDetails()
        mainViewModel.accountRepository.clearUserData()
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("ACCOUNT_DELETE", "ACCOUNT_DELETE")
        intent.putExtra("INTENT_DELETE_ACCOUNT_SUCCESS_URL", successUrl)
        startActivity(intent)
        finish()
    }

    fun requestInAppReview() {
        val reviewManager = ReviewManagerFactory.create(this)
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            // The review sheet is launched only when the flow request succeeded.
            if (task.isSuccessful) reviewManager.launchReviewFlow(this, task.result)
        }
    }

    /**
     * Ten calendar years after the current moment, same day and time of day, in the default time
     * zone.
     */
    fun cookieExpiryDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, 10)
        return calendar.time
    }

    fun updateMarkCookie(isMark: Boolean) {
        val cookie = mainViewModel.cookieDataSource.sharedPrefsApi.getString("API_COOKIE")
        val rootDomain = getString(StringIds.root_domain)
        // true gives MarkType.MARK's value and false MarkType.CHECK's; only the root-domain cookie
        // is replaced, and nothing happens when no cookie manager instance exists.
        val markType = if (isMark) MarkType.MARK.value else MarkType.CHECK.value
        val deviceInfo = DeviceInfo(cookie, markType)
        val commonCookie = CommonCookie(URI(rootDomain), deviceInfo, cookieExpiryDate(), false, false)
        val cookieManager = NetkeibaCookieManager.instance
        if (cookieManager != null) {
            cookieManager.putCommonCookie(commonCookie)
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Entry points used by the fragments, sheets and web bridges
    // ══════════════════════════════════════════════════════════════════════════

    /** The selected tab's index (MainTab.index). */
    val selectedItem: Int
        get() = currentTabIndex

    /**
     * Same value as selectedItem.
     */
    val currentTab: Int
        get() = currentTabIndex

    /**
     * Null until bindBillingLifecycle has run.
     */
    val billingLifecycle: BillingClientLifecycle?
        get() = billingClientOrNull()

    fun getBillingClientLifeCycle(): BillingClientLifecycle? = billingClientOrNull()


    /**
     * Opens the race detail footer. tabId and memoTabIndex name the same footer section (a
     * MemoTab index); the race card is the default.
     */
    fun openRaceFooterWithDefaults(
        itemId: String?,
        link: String = "",
        selectedTab: Int = -1,
        dataYosokaId: String = "",
        categoryItem: String = "",
        tabId: Int = MemoTab.RACE_INFORMATION.index,
        memoIndex: Int = tabId
    ) {
        // memoIndex defaults to tabId and is the only index passed on, so tabId matters only when
        // memoIndex is left at its default.
        openRaceFooter(itemId, link, selectedTab, dataYosokaId, categoryItem, memoIndex)
    }

    fun openRaceDetail(
        raceId: String?,
        fullLink: String = "",
        deepLinkNative: Int = -1,
        yosokaId: String = "",
        type: String = "",
        tabIndex: Int = MemoTab.RACE_INFORMATION.index
    ) {
        openRaceFooter(raceId, fullLink, deepLinkNative, yosokaId, type, tabIndex)
    }

    /** A race's page at the given sub-menu of the race card. */
    fun openWebPage(raceId: String, link: String, deepLinkNative: Int) {
        // Footer section defaults to the race information page.
        openRaceFooter(raceId, link, deepLinkNative)
    }

    /**
     * This and the single-url wrappers below all go through openUrl with back stack and deep-link
     * handling; a null url becomes empty, which openUrl ignores after normalization.
     */
    fun openWebPage(url: String) {
        openUrl(url)
    }

    fun openWebviewUrl(url: String?) {
        openUrl(url.orEmpty())
    }

    fun openLinkInApp(url: String) {
        openUrl(url)
    }

    fun openPageUrl(url: String) {
        openUrl(url)
    }

    fun openLink(url: String) {
        openUrl(url)
    }

    fun openTabUrl(url: String) {
        openUrl(url)
    }

    fun openKeibaYosoShared(url: String?) {
        openUrl(url.orEmpty())
    }

    fun handleUserPageUrl(url: String) {
        openUrl(url)
    }

    fun showRaceTable(url: String) {
        openUrl(url)
    }

    /** The TV link of a popup's bridge (null for the TV top): the TV_LIVE tab, as openTvLive. */
    fun openPage(url: String?, scrollToHeader: Boolean) {
        openLiveTvTab(url, scrollToHeader)
    }

    /** An app deep link is handled by AppDeeplink; any other url opens in the browser fragment. */
    fun openDeepLink(url: String?) {
        // Null or blank urls are dropped here before openUrl.
        if (url.isNullOrBlank()) return
        openUrl(url)
    }

    /** Shares a page address as plain text through the chooser (the TV page's share button). */
    fun sharePlainText(text: String?) {
        // The MIME type comes from the action_type string resource, and the chooser has no title.
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = getString(StringIds.action_type)
        startActivity(Intent.createChooser(intent, null))
    }

    /** A web view of the url on the current tab, without the link routing of openUrl. */
    fun openWebView(url: String) {
        // openWebView and openInternalWebview both skip openUrl's routing.
        openWebview(url)
    }

    fun openInternalWebview(url: String) {
        openWebview(url)
    }

    fun openInBrowser(url: String) {
        openExternalBrowser(url)
    }

    /** The TV link of a race table's bridge (null for the TV top): the TV_LIVE tab, as openTvLive. */
    fun openExternal(url: String?, scrollToHeader: Boolean) {
        openLiveTvTab(url, scrollToHeader)
    }

    /** The TV link of the premium popup's bridge (null for the TV top): the TV_LIVE tab, as openTvLive. */
    fun openExternalBrowser(url: String?, scrollToHeader: Boolean) {
        openLiveTvTab(url, scrollToHeader)
    }

    /** The premium popup's restore link: the owned purchases are queried and each is verified again. */
    fun openMyPage() {
        // Nothing happens while billing is unbound. The queried purchases are first saved locally,
        // then passed to restorePurchases.
        billingClientOrNull()?.queryPurchases { purchases ->
            billingViewModel.saveLocalPurchases(purchases)
            billingViewModel.restorePurchases(purchases)
        }
    }

    /** The race card's restore link (RaceTableFragment.onReload): the same restore as [openMyPage]. */
    fun openBuy() {
        openMyPage()
    }

    /** The horse table's score mode (stored as MODE_HORSE_TABLE) last applied by a race table. */
    var isHorseTableMode = false

    /** A race table opened: it reports the stored horse table mode. */
    fun updateHorseTableMode(isScoreMode: Boolean) {
        // The mode is kept in isHorseTableMode and mirrored into the root-domain cookie through
        // updateMarkCookie.
        isHorseTableMode = isScoreMode
        updateMarkCookie(isScoreMode)
    }

    /** The horse table's mode switch was toggled (GalnoVelTableFragment, through DispatchLambda). */
    fun onToggleChanged(checked: Boolean) {
        updateHorseTableMode(checked)
    }

    fun openHomeFeedUrl(url: String, idTab: String = "") {
        openHomeFeed(url, idTab)
    }

    fun loadUrlInHome(url: String) {
        openHomeFeed(url)
    }

    fun openMenuTab() {
        selectMenuTab()
    }

    /** The LIVE tab's search icon: opens the race list with no group, id or date (the default list). */
    fun openRaceSearch() {
        // Empty group, id and date; the same preconditions and 700 ms guard as any race list open
        // apply.
        openRaceList("", "", "")
    }

    fun showHomeTab(needReloadHome: Boolean) {
        selectHomeTab(needReloadHome)
    }

    /** Back to the home tab's top: the screens over it are closed and the feed reset. */
    fun goBackToTop() {
        // Screens over HOME's root are removed before HOME is selected with a feed reset.
        removeFragmentsAbove(MainTab.HOME.index.toString())
        selectHomeTab(true)
    }

    fun refreshHomeFeed() {
        reloadHomeFeedDelayed()
    }

    /** The TV_LIVE tab; panorama scrolls its page back to the header. */
    fun openTvLive(url: String?, panorama: Boolean) {
        // panorama is passed on as scrollToHeader.
        openLiveTvTab(url, panorama)
    }

    fun openLiveRace(url: String?) {
        openLiveTab(url)
    }

    /**
     * openHorseDetail, openHorseInfo, openHorsePage, showHorseDetail, openGalnoVel and
     * selectJockey all open the same mode screen and share its 700 ms guard.
     */
    fun openHorseDetail(raceId: String, horseId: String?) {
        openGalnoVelMode(raceId, horseId)
    }

    fun openHorseInfo(raceId: String, horseId: String?) {
        openGalnoVelMode(raceId, horseId)
    }

    fun openHorsePage(raceId: String, horseId: String?) {
        openGalnoVelMode(raceId, horseId)
    }

    fun showHorseDetail(raceId: String, horseId: String?) {
        openGalnoVelMode(raceId, horseId)
    }

    fun openGalnoVel(raceId: String, horseId: String?) {
        openGalnoVelMode(raceId, horseId)
    }

    fun selectJockey(raceId: String, horseId: String?) {
        openGalnoVelMode(raceId, horseId)
    }

    fun showRaceList(previousGroupId: String, cymevoId: String, cymevoDate: String) {
        openRaceList(previousGroupId, cymevoId, cymevoDate)
    }

    /** The header's information button. */
    fun showHeaderInfo() {
        openInformationList()
    }

    fun updateToolbarColor(rgb: String) {
        requestUpdateColor(rgb)
    }

    /**
     * Unlike refreshTabFragment, the pop-back flag is passed through.
     */
    fun switchFragment(currentTag: String, isPopBack: Boolean) {
        syncFragmentState(currentTag, isPopBack)
    }

    /**
     * runJsFunction and callJsFunction are the same call.
     */
    fun runJsFunction(functionName: String, view: WebView?, webViewClient: WebViewController) {
        evaluateScript(functionName, view, webViewClient)
    }

    fun callJsFunction(functionName: String, view: WebView?, webViewClient: WebViewController) {
        evaluateScript(functionName, view, webViewClient)
    }

    fun trackPurchase(currency: String, value: Double) {
        logPurchaseEvent(currency, value)
    }

    /** The live TV page stops playing when the user leaves the TV_LIVE tab's page. */
    fun pauseLivePlayback(tabIndex: Int?) {
        // Only TV_LIVE's page is paused; any other index, or null, does nothing.
        if (tabIndex != MainTab.TV_LIVE.index) return
        val fragment = supportFragmentManager.findFragmentByTag("LiveTVFragment")
        if (fragment != null && fragment is LiveTVFragment) {
            fragment.webview.onPause()
        }
    }

    /** Closes the live TV page: Back on its tab. */
    fun handleCloseRequest() {
        // Goes through onBackPressed, so while ConnectivityChecker.cachedFlagB is true it only
        // pauses web view timers.
        onBackPressed()
    }

    /** Closes the banner ad. */
    fun closeAd() {
        // adLoaded is reset so the banner counts as not loaded after it is destroyed.
        destroyAdView()
        adLoaded = false
    }

    /** Re-checks the current tab: stale live pages are resumed and the screen state synced. */
    /** After a user change: the home feed reloads and the current tab is refreshed. */
    fun initializeTabs() {
        // The home reset runs 800 ms later, while the current tab is resumed and synced at once.
        reloadHomeFeedDelayed()
        refreshCurrentTab()
    }

    fun refreshCurrentTab() {
        // A stale TV or live page is resumed first, then the screen state is synced.
        resumeTabIfStale(mainViewModel.tabLiveData.value?.index)
        refreshTabFragment()
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Analytics
    // ══════════════════════════════════════════════════════════════════════════

    fun getAnalyticsScreen() {
        val model = mainViewModel
        val tracker = firebaseAnalytics
        // No user is reported as -1, as the stored user information does.
        val userId = model.userId ?: -1L
        val raceIdNumber = model.raceId.toIntOrNull()
        // toIntOrNull guards the second parse: "123" gives 123, while "abc", "-5" or a value
        // beyond Int range all give -1.
        val raceId = if (raceIdNumber != null && raceIdNumber >= 0) model.raceId.toInt() else -1
        tracker.logOpenScreen(
            userId,
            raceId,
            FragmentUtils.getDeviceType(this),
            FragmentUtils.getNetworkType(this)
        )
    }

    fun logPurchaseEvent(currency: String, value: Double) {
        // Logged under AnalyticsEvent.PURCHASE with the currency and amount.
        firebaseAnalytics.logPurchase(AnalyticsEvent.PURCHASE, currency, value)
    }

    fun logPurchaseError(orderId: String?, productId: String?, errorCode: String?, storeErrorMessage: String?) {
        var errorMessage = storeErrorMessage
        val tracker = firebaseAnalytics
        // Without user info the id becomes the string "null", because toString is called on a null
        // value.
        val userId = mainViewModel.userInfoLiveData.value?.userId.toString()
        // the store message is limited to 100 characters
        if (!storeErrorMessage.isNullOrBlank() && storeErrorMessage.length > 100) {
            errorMessage = storeErrorMessage.substring(0, 100)
        }
        val bundle = bundleOf(
            "user_id" to userId,
            "order_id" to orderId,
            "product_id" to productId,
            "error_code" to errorCode,
            "store_error_mess" to errorMessage
        )
        // The same five fields go to Firebase as a Bundle and to AppsFlyer as a map, under the
        // same event name.
        val analytics = tracker.getAnalytics()
        val event = AnalyticsEvent.PURCHASE_ERROR
        analytics.logEvent(event.value, bundle)
        val params = hashMapOf<String, Any?>(
            "user_id" to userId,
            "order_id" to orderId,
            "product_id" to productId,
            "error_code" to errorCode,
            "store_error_mess" to errorMessage
        )
        AppsFlyerLib.getInstance().logEvent(tracker.context, event.value, params)
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Utility Methods
    // ══════════════════════════════════════════════════════════════════════════

    /**
     * Calls the given JavaScript function with the user agent as its argument.
     */
    fun evaluateScript(functionName: String, view: WebView?, webViewClient: WebViewController) {
        val userAgent = mainViewModel.userAgent
        // The user agent is placed inside single quotes as the only argument, e.g. "setUA" and
        // agent "X" give "setUA('X');"; nothing runs when the view is null.
        val jsCode = "$functionName('$userAgent');"

        if (view == null) return
        webViewClient.evaluateJs(view, jsCode)
    }

    fun billingClientOrNull(): BillingClientLifecycle? {
        // Returns null instead of throwing while the lateinit property is still unassigned.
        if (::billingClientLifecycle.isInitialized) {
            return billingClientLifecycle
        }
        return null
    }

    fun selectRaceSection(tab: MemoTab) {
        // Only the MemoTab's index is published; the footer's observers pick the page.
        mainViewModel.eventLiveData.value = tab.index
    }

    /** Closes the screens opened over the tab with this index (see popFragmentsByTag). */
    fun updateTabIndex(tabIndex: String) {
        // Removes the screens stacked over the tab whose index text is given.
        popFragmentsByTag(tabIndex)
    }

    /** Resets the download buttons of the web page shown by the top-most fragment. */
    fun resetDownloadButtons() {
        // Only a web view fragment on top with a non-empty download queue gets a script. For each
        // queued video, e.g. nameVideo "abc", the script clears the Downloading class on
        // #abc_save_btn, sets #abc_save_text back to the given label and empties #abc_progress.
        // mainViewModel.reset runs in every case.
        val con = mainViewModel
        val fragments = supportFragmentManager.fragments
        val lastFragment = fragments.lastOrNull()
        if (lastFragment != null) {
            val isWebviewFragment = lastFragment.tag?.contains("CommonWebviewFragment") == true
            if (isWebviewFragment && con.downloadQueue.isNotEmpty()) {
                val webviewFragment = lastFragment as? CommonWebviewFragment
                if (webviewFragment != null) {
                    var resetVideoButton = ""
                    for (video in webviewFragment.mainViewModel.downloadQueue) {
                        val results = video.nameVideo
                        resetVideoButton = resetVideoButton + "$('#'+\"" + results +
                                "\"+'_save_btn').removeClass('Downloading');\n$('#'+\"" + results +
                                "\"+'_save_text').text('保存する');\n$('#'+\"" + results +
                                "\"+'_progress').text('');"
                    }
                    if (!resetVideoButton.isBlank()) {
                        webviewFragment.getWebViewController()
                            .evaluateJs(webviewFragment.commonWebviewBinding.webview, resetVideoButton)
                    }
                }
            }
        }
        con.reset()
    }

    fun bindBillingLifecycle() {
        // The application must be a NetkeibaApplication for this cast; the billing client is added
        // as a lifecycle observer, so it follows this activity's lifecycle events.
        billingClientLifecycle = (application as NetkeibaApplication).getBillingClientLifecycle()
        lifecycle.addObserver(billingClientLifecycle)
    }

    fun refreshIfFeedStatusUrl(url: String) {
        // Information is reloaded when the url contains any non-blank entry of
        // link_check_feed_status_list; blank entries are never matched.
        val feedStatusUrls = resources.getStringArray(IntegerResourceIds.link_check_feed_status_list).toList()

        val isFeedStatus = feedStatusUrls.any { url.contains(it) && !it.isBlank() }
        if (isFeedStatus) {
            mainViewModel.loadInformation()
        }
    }

    /**
     * Goes back to the home feed when no session exists.
     * Returns true when the home feed was opened, false otherwise.
     */
    fun handleInnerBack(): Boolean {
        // With a session nothing happens and false is returned. Without one, the top fragment is
        // checked: an empty list or a visible home feed tagged "HomeFeedFragment" returns false;
        // any other top fragment is first asked to handle Back, with a delayed follow-up posted
        // after 500 ms when it declines.
        if (mainViewModel.getSessionId().isEmpty()) {
            var fragment: Fragment?
            do {
                val fragments = supportFragmentManager.fragments
                val lastIndex = fragments.size - 1
                val shouldGoHome: Boolean
                if (-1 < lastIndex) {
                    val topFragment = fragments[lastIndex]
                    if (topFragment != null && topFragment.isVisible) {
                        val tag = topFragment.tag
                        val isTabFragment =
                            tag != null && tag.contains(mainViewModel.tabLiveData.value?.index.toString())
                        if (isTabFragment) {
                            if (topFragment.tag == "HomeFeedFragment") {
                                shouldGoHome = false
                            } else {
                                if (topFragment is BaseFragment && !topFragment.handleBackPressed()) {
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        androidx.browser.trusted.c_2(20, this, topFragment),
                                        500L
                                    )
                                }
                                shouldGoHome = true
                            }
                        } else {
                            shouldGoHome = true
                        }
                    } else {
                        shouldGoHome = true
                    }
                } else {
                    shouldGoHome = false
                }
                if (!shouldGoHome) {
                    return false
                }
                // A tab is forced to HOME only when tabLiveData holds none of the four tabs; the
                // loop repeats until a HomeFeedFragment is found, which then opens the "account"
                // navigation.
                if (mainViewModel.tabLiveData.value != MainTab.HOME &&
                    mainViewModel.tabLiveData.value != MainTab.TV_LIVE &&
                    mainViewModel.tabLiveData.value != MainTab.LIVE &&
                    mainViewModel.tabLiveData.value != MainTab.MENU
                ) {
                    selectTab(MainTab.HOME)
                }
                fragment = supportFragmentManager.findFragmentByTag("HomeFeedFragment")
            } while (fragment == null || fragment !is HomeFeedFragment)
            (fragment as HomeFeedFragment).openNavigation("", "account")
            return true
        }
        return false
    }

    fun handleNotificationIntent(intent: Intent?) {
        val url = intent?.getStringExtra("tap_location_url")
        val notification = intent?.getStringExtra("send_no")
        if (url != null) {
            // The url extra arrives URL-encoded and is decoded as UTF-8 before it is matched or
            // opened.
            val tapLocation = URLDecoder.decode(url, "UTF-8")

            // Only with a session id (signed in) is the tap reported and the decoded url opened.
            // Otherwise the home feed opens its account navigation. The report is sent the raw
            // url, not the decoded one.
            if (mainViewModel.getSessionId().isNotEmpty()) {
                // report the tapped notification
                val model = mainViewModel
                val token = model.cookieDataSource.getNkAuth()
                val observable = model.notificationRepository.trackNotificationTap(token, notification, url)
                val observer = ResultCallback(0)
                observable.subscribeWith(observer)
                f_2.U(model.disposables, observer)

                // When the decoded url contains the TV or live tab link, e.g. a notification
                // pointing into the TV tab, the current tab is kept so openUrl can route it there.
                val linksToTabs = arrayListOf(getString(StringIds.link_tab_tv), getString(StringIds.link_live))
                    .any { tapLocation.contains(it) && !it.isBlank() }

                // Not select home tab if target URL is TV or LIVE tab
                if (!linksToTabs && currentTabIndex != MainTab.HOME.index) {
                    dismissBottomSheets()
                    selectTab(MainTab.HOME, needReloadHome = false)
                }

                dismissBottomSheets()
                openUrl(tapLocation)
                return
            }
            val con = supportFragmentManager.findFragmentByTag("HomeFeedFragment")
            if (con != null && con is HomeFeedFragment) {
                dismissBottomSheets()
                con.openNavigation("", "account")
            }
        } else {
            // With an IPAT history extra and billing not yet bound, only pendingIpatHistory is
            // set; otherwise sheets are closed, HOME selected without reset and the decoded url
            // opened.
            val stapLocation = intent?.getStringExtra("EXTRA_IPAT_HISTORY")
            if (stapLocation != null) {
                val tapLocation = URLDecoder.decode(stapLocation, "UTF-8")
                if (!::billingClientLifecycle.isInitialized) {
                    mainViewModel.pendingIpatHistory = true
                } else {
                    dismissBottomSheets()
                    // Select home tab if not already there, then open IPAT history URL
                    if (mainViewModel.tabLiveData.value != MainTab.HOME) {
                        selectTab(MainTab.HOME, needReloadHome = false)
                    }
                    openUrl(tapLocation)
                }
            }
        }
    }

    fun dismissBottomSheets() {
        // The loading dialog is closed only when the MainActivityLambda predicate returns true for
        // it.
        val predicate = MainActivityLambda(this, 2)
        val dialog = LoadingDialog.dialog
        if (dialog != null && predicate.invoke(dialog) as Boolean) {
            dialog.dismiss()
        }
        // Each known sheet or popup is matched by its exact tag and closed with
        // dismissAllowingStateLoss, which does not throw after the state has been saved; any other
        // tag is left open.
        for (fragment in supportFragmentManager.fragments) {
            when (fragment?.tag) {
                "RaceBottomSheetFragment" ->
                    (fragment as? RaceBottomSheetFragment)?.dismissAllowingStateLoss()

                "PremiumPopupFragment" ->
                    (fragment as? PremiumPopupFragment)?.dismissAllowingStateLoss()

                "RaceMenuBottomSheetFragment" ->
                    (fragment as? RaceMenuBottomSheetFragment)?.dismissAllowingStateLoss()

                "RaceTableMenuBottomSheetFragment" ->
                    (fragment as? RaceTableMenuBottomSheetFragment)?.dismissAllowingStateLoss()

                "PopupDialogBottomSheetFragment" ->
                    (fragment as? PopupDialogBottomSheetFragment)?.dismissAllowingStateLoss()

                "CymevoInfoBottomSheetFragment" ->
                    (fragment as? CymevoInfoBottomSheetFragment)?.dismissAllowingStateLoss()

                "PopupImageFragment" ->
                    (fragment as? PopupImageFragment)?.dismissAllowingStateLoss()

                "DateBottomSheetFragment" ->
                    (fragment as? DateBottomSheetFragment)?.dismissAllowingStateLoss()

                else -> {}
            }
        }
        // The root layout is made focusable and given focus after the sheets are gone.
        mainBinding.rootLayout.isFocusable = true
        mainBinding.rootLayout.isFocusableInTouchMode = true
        mainBinding.rootLayout.requestFocus()
    }

    fun saveBase64Image(base64: String, type: String, name: String) {
        // storage permission is only needed below Android 10
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val status = ContextCompat.checkSelfPermission(
                this@MainActivity, "android.permission.WRITE_EXTERNAL_STORAGE"
            )
            if (status != PackageManager.PERMISSION_GRANTED) {
                mainViewModel.pendingBase64 = base64
                mainViewModel.pendingType = type
                mainViewModel.pendingName = name
                ActivityCompat.requestPermissions(
                    this@MainActivity,
                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                    101
                )
                return
            }
        }
        // The saving flag is posted first, then SaveImageTask runs on the IO dispatcher within the
        // activity's lifecycle scope.
        mainViewModel.isSavingImage.postValue(true)
        lifecycleScope.launch(Dispatchers.IO) { SaveImageTask(this@MainActivity, base64, type, name).run() }
    }

    fun subscribeMainData() {
        // Returns at once once isSubscribed is true; this method itself never sets that flag.
        if (mainViewModel.isSubscribed) return

        mainViewModel.loadInformation()
        val model = mainViewModel
        // Top information and badge info are fetched, each with its own MainViewModelCallback, and
        // both subscriptions are added to the view model's disposables.
        val topInformation = model.topRepository.getTopInformation()
        val subscription = MainViewModelCallback(model, 2)
        topInformation.subscribeWith(subscription)
        f_2.U(model.disposables, subscription)

        val badgeModel = mainViewModel
        val badgeInfo = badgeModel.topRepository.getBadgeInfo()
        val subscription1 = MainViewModelCallback(badgeModel, 1)
        badgeInfo.subscribeWith(subscription1)
        f_2.U(badgeModel.disposables, subscription1)
    }

    fun destroyAdView() {
        // The banner is removed from its parent before destroy, and the field is nulled so a later
        // call returns right away.
        val view: View = adView ?: return
        val parent: ViewParent? = view.parent
        val group = parent as? ViewGroup
        group?.removeView(adView)
        adView?.destroy()
        adView = null
    }
}
