/*
 * Runs the splash flow, which ends by navigating to the main or home screen and finishing.
 * Offline, it shows a dialog whose button finishes the activity, and it fetches nothing. Online,
 * it reads the ad ID, then fetches the app config, and hands the result or error to
 * SplashObserver. A network monitor forwards disconnects through the view model's networkStatus,
 * which stops the WebView's load. The page-loaded, load-finished and error callbacks all end in
 * navigateByCookie. The isNavigated flag is shared state: it gates the fetch, and on Android 12
 * and later it decides when the pre-draw listener lets the first frame draw.
 */
package jp.co.welrefen.netkeiba.ui.splash

import dialog.LoadingDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import app.cookie.NetkeibaCookieManager
import app.session.SessionManager2
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AbstractWebViewBinding
import ui.binding.DialogUtils
import java.net.URI
import javax.inject.Inject
import app.manager.ConnectivityChecker
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import splash.MainActivityBase
import app.analytics.ConnectionState
import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.splash.AdvertisingIdLauncher
import app.splash.SplashObserver
import app.splash.SplashStartCoroutine
import app.webclient.WebViewController
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import util.FragmentUtils
import app.webclient.MenuActionListener

@AndroidEntryPoint
class SplashActivity : MainActivityBase(), MenuActionListener {

    lateinit var splashBinding: AbstractWebViewBinding
    val viewModel: SplashViewModel by viewModels()

    @Inject
    lateinit var appManager: ConnectivityChecker

    @Inject
    lateinit var webViewClient: WebViewController

    @Inject
    lateinit var cookieSharedPrefsDataSource: SessionManager2

    @Inject
    lateinit var networkConnectionUtil: NetworkMonitor

    @Inject
    lateinit var firebaseAnalytics: AnalyticsTracker

    /**
     * False until navigation happens or the offline dialog is shown. While it stays false on S and
     * later, the pre-draw listener holds back every frame.
     */
    private var isNavigated = false

    /** The same flag, as SplashObserver and SplashPreDrawListener set and read it. */
    var navigated: Boolean
        get() = isNavigated
        set(value) {
            isNavigated = value
        }

    /**
     * Sets ConnectivityChecker.configurationChanged on the system broadcast; onCreate registers
     * this receiver and onDestroy unregisters it.
     */
    private val configurationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_CONFIGURATION_CHANGED) {
                ConnectivityChecker.configurationChanged = true
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ConnectivityChecker.configurationChanged = true
    }

    override fun onPageLoaded(view: WebView?, url: String?) {
        navigateByCookie(url)
    }

    override fun onPageStart(url: String?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed only on Android 12 (S) and later, and before super.onCreate and
        // setContentView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen()
        }

        super.onCreate(savedInstanceState)

        splashBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_splash)
        viewModel.apply {
            AnalyticsTracker.setCrashlyticsCustomKeys(
                firebaseAnalytics, // injected
                userSharedPrefsDataSource.userId,
                userSharedPrefsDataSource.userIndex,
                FragmentUtils.getDeviceType(this@SplashActivity),
                FragmentUtils.getAppVersion(this@SplashActivity),
            )
        }

        // Setting isNavigated here skips the fetch below and lets the pre-draw listener release
        // drawing, so the dialog appears. The isDialogShowing check keeps a second dialog from
        // stacking on one already shown.
        if (!appManager.isNetworkAvailable()) {
            val dialogTitle = getString(StringIds.error_title_load_error_splash)
            val dialogMessage = getString(StringIds.error_content_load_error_splash)
            val buttonText = getString(StringIds.error_botton_load_error_splash)
            isNavigated = true
            if (!DialogUtils.isDialogShowing) {
                DialogUtils.showDialog(
                    this,
                    dialogTitle,
                    dialogMessage,
                    buttonText,
                    { finish() },
                    true,
                    false,
                )
            }
        }

        // Only DISCONNECTED is forwarded; every other state the monitor reports is dropped.
        if (::networkConnectionUtil.isInitialized) {
            networkConnectionUtil.callback = { connectionState ->
                if (connectionState == ConnectionState.DISCONNECTED) {
                    viewModel.networkStatus.postValue(connectionState)
                }
            }
        }

        // register listeners
        networkConnectionUtil.context.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // P and later
                val connectivityManager: ConnectivityManager =
                    it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // With no active network at start, DISCONNECTED is reported at once through the
                // same callback, before the default-network callback is registered.
                if (connectivityManager.activeNetwork == null) {
                    // Was not able to get active network, posting a DISCONNECTED state.
                    networkConnectionUtil.callback?.invoke(ConnectionState.DISCONNECTED)
                }
                connectivityManager.registerDefaultNetworkCallback(networkConnectionUtil.networkCallback)
            } else {
                // Before P
                val filter = IntentFilter().apply {
                    addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                }
                // Before P, the connectivity broadcast is used instead; onDestroy calls
                // networkConnectionUtil.unregister for teardown.
                it.registerReceiver(networkConnectionUtil.receiver, filter)
            }
        }

        // The fetched app config goes to SplashObserver (update and maintenance dialogs, cookies,
        // then navigation); a failed fetch goes to its error branch.
        viewModel.navigationEvent.observe(this, SplashObserver(0, this))
        viewModel.errorState.observe(this, SplashObserver(1, this))
        // Online only: the ad ID is read, then the app config is fetched (SplashStartCoroutine).
        if (!isNavigated) {
            // Started in lifecycleScope, so the work is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch { AdvertisingIdLauncher(this@SplashActivity) { SplashStartCoroutine(this@SplashActivity).start(it) }.launch() }
        }

        // Only DISCONNECTED is ever posted, and it stops any WebView load in progress.
        viewModel.networkStatus.observe(this) { connectionState ->
            if (connectionState == ConnectionState.DISCONNECTED) {
                splashBinding.webView.stopLoading()
            }
        }

        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(configurationReceiver, IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED))

        // Keeps the getDisplayRotation value in the view model, which outlives configuration
        // changes.
        viewModel.pendingResult = getDisplayRotation()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val view: View = findViewById<View>(android.R.id.content)!!
            view.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    // Returning false cancels the frame. Once isNavigated is true, the listener
                    // removes itself, so it never blocks drawing again.
                    override fun onPreDraw(): Boolean {
                        // Keep the splash screen until navigation or the error dialog takes over.
                        return if (isNavigated) {
                            // Start drawing.
                            view.viewTreeObserver.removeOnPreDrawListener(this)
                            true
                        } else {
                            // Suspend drawing.
                            false
                        }
                    }
                },
            )
        }
    }

    @Suppress("FunctionOnlyReturningConstant")
    override fun onLinkIntercepted(url: String?): Boolean {
        return false
    }

    @Suppress("FunctionOnlyReturningConstant")
    override fun handleExternalLink(url: String?): Boolean {
        return false
    }

    override fun onRedirect(webView: WebView, url: String) {
    }

    override fun onReceivedTitle(view: WebView?, url: String?) {
    }

    override fun onMailTo(url: String) {
    }

    override fun onPageVisible(message: String?) {
    }

    override fun onLoadFinished(view: WebView?, url: String?) {
        // Same path as onPageLoaded, so whichever callback comes first navigates and finishes.
        navigateByCookie(url)
    }

    override fun onLoadError() {
    }

    @Suppress("FunctionOnlyReturningConstant")
    override fun shouldIntercept(url: String): Boolean {
        return false
    }

    override fun onError(url: String?, errorCode: Int?) {
        // A load error also goes through navigateByCookie, so a failed page still leaves the
        // splash.
        navigateByCookie(url)
    }

    /**
     * Main is chosen only when the cookie for url exists, parseNkAuth gives a non-empty string and
     * PREFS_SHOW_TUTORIAL is true; only then is the raw cookie stored under COOKIE. For example,
     * an auth cookie with the flag false goes to Home and is not saved. A missing manager, missing
     * cookie or empty auth also goes to Home.
     */
    fun navigateByCookie(url: String?) {
        val navController = Navigation.findNavController(this, ViewIds.nav_host_splash_fragment)
        var isNavigateToMain = false
        val cookieManager = NetkeibaCookieManager.instance
        cookieManager?.getCookieSync(URI(url))?.let {
            val uniqueString = SessionManager2.parseNkAuth(it)
            if (uniqueString.isNotEmpty()) {
                if (viewModel.userSharedPrefsDataSource.sharedPrefsApi.getBoolean(
                        "PREFS_SHOW_TUTORIAL",
                    )
                ) {
                    isNavigateToMain = true
                    cookieSharedPrefsDataSource.sharedPrefsApi.putString(
                        "COOKIE",
                        it,
                    )
                }
            }
        }
        if (isNavigateToMain) {
            navController.navigate(ViewIds.openMain)
        } else {
            navController.navigate(ViewIds.openHome)
        }
        // Set before finish so the pre-draw listener stops holding back frames.
        isNavigated = true
        finish()
    }

    override fun onDestroy() {
        // Teardown undoes onCreate's setup: it dismisses the loading dialog, detaches the WebView
        // client, destroys the WebView, and unregisters the configuration receiver and the network
        // monitor.
        LoadingDialog.dialog?.dismiss()
        webViewClient.detach()
        val wv = splashBinding.webView
        wv.destroy()
        unregisterReceiver(configurationReceiver)
        // Cleared before unregister, so no late state reaches networkStatus once teardown starts.
        networkConnectionUtil.callback = null
        networkConnectionUtil.unregister()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // inBackground is false from onResume and true from onStop onward.
        viewModel.inBackground = false
    }

    override fun onStop() {
        viewModel.inBackground = true
        super.onStop()
    }

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(ViewIds.nav_host_splash_fragment).navigateUp()
    }
}
