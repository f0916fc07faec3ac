/*
 * Routes app launch to one of several start screens, based on account-deletion extras, the stored
 * auth value and tutorial flags. It either hosts the chosen fragment in the main container or
 * forwards to MainActivity. onCreate picks the route once, and onNewIntent re-runs the login URL
 * handling for later deep links unless a tutorial or deletion screen is showing. handleIntentUrl
 * seeds WebView cookies before choosing what the login screen loads, and showLoginScreen may put a
 * notification tutorial in front of it. The view model holds the preference stores, the user
 * repository and the background flag that onResume and onStop update.
 */
package jp.co.welrefen.netkeiba.ui.home

import app.analytics.AnalyticsTracker
import app.analytics.AppsFlyerHolder
import app.analytics.NetworkMonitor
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.binding.ContainerBaseBinding
import app.api2.DispatchLambda as PermissionResultCallback
import app.cookie.CommonCookie
import app.cookie.DeviceInfo
import app.cookie.NetkeibaCookieManager
import dialog.LoadingDialog
import java.net.URI
import java.net.URLDecoder
import java.util.Calendar
import javax.inject.Inject
import jp.co.welrefen.base.billing.BillingClientLifecycle
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.platform.NetkeibaApplication
import jp.co.welrefen.netkeiba.ui.home.fragment.DeleteAccountSuccessFragment
import jp.co.welrefen.netkeiba.ui.home.fragment.NotificationTutorialFragment
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.webviewcustom.LoginWebViewFragment
import jp.co.welrefen.netkeiba.ui.tutorial.TutorialFragment
import app.manager.ConnectivityChecker
import app.netutil.NetUtils
import receiver.ConfigChangeReceiver
import app.session.SessionManager2
import util.FragmentUtils
import viewmodel.ViewModelActivity

class HomeActivity : ViewModelActivity() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private val viewModel: HomeViewModel by viewModels()

    @Inject
    lateinit var cookieSharedPrefsDataSource: SessionManager2

    @Inject
    lateinit var firebaseAnalytics: AnalyticsTracker

    @Inject
    lateinit var networkConnectionUtil: NetworkMonitor

    @Inject
    lateinit var appsflyerUtils: AppsFlyerHolder

    /**
     * Assigned only in the account-deletion and logged-out branches of onCreate; on the logged-in
     * branch it stays uninitialised, and reading it there would throw.
     */
    lateinit var billingClientLifecycle: BillingClientLifecycle

    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
     */
    private val configurationReceiver = ConfigChangeReceiver(this, 5)

    /**
     * Public accessor for the view model instance this activity scopes.
     */
    fun homeViewModel(): HomeViewModel = viewModel

    override fun onResume() {
        super.onResume()
        viewModel.isInBackground = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ContainerBaseBinding>(
            this,
            R.layout.activity_home
        )

        // userId and userIndex are attached as crash-report keys, together with device type and
        // app version, before any routing, so every branch below reports them.
        val userName = viewModel.userSharedPrefsDataSource.userId
        val userPaidFlag = viewModel.userSharedPrefsDataSource.userIndex
        AnalyticsTracker.setCrashlyticsCustomKeys(
            firebaseAnalytics,
            userName,
            userPaidFlag,
            FragmentUtils.getDeviceType(this),
            FragmentUtils.getAppVersion(this)
        )

        val extraAccountDelete = intent?.getStringExtra("ACCOUNT_DELETE")
        // Account-deletion path: starts the billing client and wipes stored cookie and user data.
        // It then shows the success screen if a URL came with the intent, or falls back to the
        // normal login URL handling.
        if (extraAccountDelete == "ACCOUNT_DELETE") {
            billingClientLifecycle =
                (application as NetkeibaApplication).getBillingClientLifecycle()
            billingClientLifecycle.create()
            onBillingDelete()
            val url = intent?.getStringExtra("INTENT_DELETE_ACCOUNT_SUCCESS_URL")
            url?.apply {
                showFragment(
                    DeleteAccountSuccessFragment().apply {
                        arguments = bundleOf("INTENT_DELETE_ACCOUNT_SUCCESS_URL" to url)
                    },
                    R.id.main_container
                )
            } ?: kotlin.run {
                handleIntentUrl(intent)
            }

        } else if (!cookieSharedPrefsDataSource.getNkAuth().isBlank()) {
            if (viewModel.userSharedPrefsDataSource.sharedPrefsApi.getBoolean(
                    "PREFS_SHOW_TUTORIAL"
                ) || viewModel.userSharedPrefsDataSource.sharedPrefsApi.getBoolean(
                    "TUTORIAL_COMPLETE"
                )
            ) {
                val mainActivityIntent = Intent(this, MainActivity::class.java)
                // Takes everything after the first "url=" in the raw intent data, or an empty
                // string when there is none (null data also gives an empty string, since its
                // string form is "null"). For example, "url=a%2Fb" decodes to "a/b", and a
                // malformed escape makes decode throw, which becomes an empty string.
                val url = this.intent?.data.toString().substringAfter("url=", "")
                val decodedUrl = runCatching { URLDecoder.decode(url, "UTF-8") }.getOrDefault("")
                if (decodedUrl.isNotEmpty()) {
                    // Only URLs judged external are handed on to MainActivity; internal ones are
                    // dropped.
                    if (NetUtils.isExternalUrl(this, decodedUrl)) {
                        mainActivityIntent.putExtra("EXTRA_IPAT_HISTORY", decodedUrl)
                    }
                }
                startActivity(mainActivityIntent)
                // Finished so that back navigation from MainActivity does not return here.
                finish()
            } else {
                showFragment(TutorialFragment(), R.id.main_container, false)
            }
        } else {
            handleIntentUrl(intent)
            billingClientLifecycle =
                (application as NetkeibaApplication).getBillingClientLifecycle()
            billingClientLifecycle.create()
        }

        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_CONFIGURATION_CHANGED)
        }

        registerReceiver(configurationReceiver, intentFilter)
        networkConnectionUtil.unregister()
        // Reset to DEFAULT_STATE (0) each time the activity is created.
        viewModel.pendingResultCode = DEFAULT_STATE
    }

    private fun handleIntentUrl(intent: Intent?) {
        val url = intent?.data?.getQueryParameter("url")
        NetkeibaCookieManager.instance!!.apply {
            // Cookies are written only when the WebView holds no cookie for the root domain, so
            // existing ones are never overwritten. The stored API cookie is copied to both the
            // root and find-friends domains, with an expiry ten years from now.
            if (webViewCookieManager.getCookie(this@HomeActivity.getString(R.string.root_domain)) == null) {
                val apiCookie =
                    viewModel.cookieSharedPrefsDataSource.sharedPrefsApi.getString("API_COOKIE")
                val rootUrl = this@HomeActivity.getString(R.string.root_domain)
                val findFriendUrl = this@HomeActivity.getString(R.string.findfriends_domain)
                val deviceInfo = DeviceInfo(apiCookie, null)
                val cookie = CommonCookie(
                    URI(rootUrl),
                    deviceInfo,
                    Calendar.getInstance().apply { add(Calendar.YEAR, 10) }.time
                )
                val cookieFindFriend = CommonCookie(
                    URI(findFriendUrl),
                    deviceInfo,
                    Calendar.getInstance().apply { add(Calendar.YEAR, 10) }.time
                )
                putCommonCookie(cookie)
                putCommonCookie(cookieFindFriend)
            }
        }
        // With no url, the default start link is shown unless a login fragment is already present.
        // External URLs are never loaded directly: they also fall back to the start link, and only
        // when no login fragment exists. Any other url is loaded as given.
        if (TextUtils.isEmpty(url) && supportFragmentManager.findFragmentByTag(
                "LoginWebViewFragment"
            ) == null
        ) {
            showLoginScreen(getString(R.string.link_start_first))
        } else if (NetUtils.isExternalUrl(baseContext, url.toString())) {
            if (supportFragmentManager.findFragmentByTag("LoginWebViewFragment") == null) {
                showLoginScreen(getString(R.string.link_start_first))
            }
        } else {
            showLoginScreen(url.toString())
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val url = intent?.data?.getQueryParameter("url")
        // A missing or empty url counts as external, so an intent with data but no url takes the
        // else branch below and always replaces the stored intent.
        val isExternalUrl = url == null || url.isEmpty() || NetUtils.isExternalUrl(baseContext, url)
        // With no data or an internal url, the LiveData is cleared and the stored intent replaced
        // only when a "tap_location_url" extra is present; otherwise getIntent still returns the
        // previous intent.
        if (intent?.data == null || !isExternalUrl) {
            val tapLocationCheck =
                intent?.extras?.keySet()
                    ?.contains("tap_location_url") == true
            if (tapLocationCheck) {
                NetkeibaApplication.liveData.value = null
                setIntent(intent)
            }
        } else {
            NetkeibaApplication.liveData.value = null
            setIntent(intent)
        }
        // Tutorial and account-deletion screens are left in place; handleIntentUrl receives the
        // new intent even when setIntent was skipped above.
        if (!supportFragmentManager.fragments.any {
                it is TutorialFragment || it is NotificationTutorialFragment || it is DeleteAccountSuccessFragment
            }) {
            handleIntentUrl(intent)
        }
    }

    fun showLoginScreen(url: String) {
        // Below Android 13 (TIRAMISU), or once PREFS_SHOW_NOTIFICATION_TUTORIAL is set, the login
        // WebView opens directly with the URL. Otherwise the notification tutorial is shown first
        // and carries the URL under its own bundle key.
        val fragment =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || viewModel.userSharedPrefsDataSource.sharedPrefsApi.getBoolean(
                    "PREFS_SHOW_NOTIFICATION_TUTORIAL"
                )
            ) {
                LoginWebViewFragment().apply {
                    arguments = Bundle().apply {
                        putString("URL_LOADED_KEY", url)
                    }
                }
            } else {
                NotificationTutorialFragment().apply {
                    arguments = bundleOf("BUNDLE_URL_LOAD_LOGIN" to url)
                }
            }
        showFragment(fragment, R.id.main_container, true)

    }

    override fun onStop() {
        // Paired with onResume: the flag is true from stop until the next resume.
        viewModel.isInBackground = true
        super.onStop()
    }

    override fun onBackPressed() {
        // The login WebView gets first use of back, and the activity finishes only when that
        // fragment reports it did not handle it. Without it, back finishes the activity when a
        // tutorial, notification tutorial or deletion-success fragment is found by tag. If none is
        // found, the press is consumed and nothing happens, since super is never called.
        val fragment = supportFragmentManager.findFragmentByTag("LoginWebViewFragment")
        if (fragment != null) {
            if (fragment is LoginWebViewFragment && !fragment.handleBackPressed()) {
                finish()
            }
        } else {
            supportFragmentManager.findFragmentByTag("TutorialFragment")?.let {
                if (it is TutorialFragment) {
                    finish()
                }
            }
            supportFragmentManager.findFragmentByTag("NotificationTutorialFragment")?.let {
                if (it is NotificationTutorialFragment) {
                    finish()
                }
            }
            supportFragmentManager.findFragmentByTag("DeleteAccountSuccessFragment")?.let {
                if (it is DeleteAccountSuccessFragment) {
                    finish()
                }
            }
        }
    }

    /**
     * Removes the stored cookie, monthly goods code and last-information entry, and clears the
     * repository cache, so no data from the deleted account survives.
     */
    private fun onBillingDelete() {
        with(viewModel) {
            val cookiePrefs = cookieSharedPrefsDataSource.sharedPrefsApi
            cookiePrefs.remove("COOKIE")
            cookiePrefs.remove("MONTHLY_GOODS_CD")
            userSharedPrefsDataSource.sharedPrefsApi.remove("PREFS_LAST_INFORMATION")
            userRepository.clearCache()
        }
    }

    override fun onDestroy() {
        // LoadingDialog.dialog is a shared static reference; dismissing it here keeps it from
        // outliving this activity.
        LoadingDialog.dialog?.dismiss()
        unregisterReceiver(configurationReceiver)
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only sets a process-wide flag; the activity does nothing else with the change.
        ConnectivityChecker.configurationChanged = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permissionCallback = PermissionResultCallback(this, 2)
        when (requestCode) {
            101 -> {
                if (grantResults.isNotEmpty()) {
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                }
            }

            // Reports granted only when results are non-empty and the first entry is granted; an
            // empty array passes false.
            102 -> {
                permissionCallback.invoke(
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                )
            }
        }
    }
}
