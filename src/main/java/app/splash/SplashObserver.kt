/*
 * Reacts to splash-screen results through a lifecycle Observer. Kind 0 reads the value as the
 * Android app config and decides where startup goes; any other kind reads it as an error state.
 * For the config it checks a required minimum version first, then maintenance, and only when
 * neither takes over does it write the device cookies. It then chooses between the home screen, a
 * premium login in the web view, or a Firebase dynamic link lookup. A local flag records whether
 * an earlier step already took over.
 */
package app.splash

import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import app.cookie.NetkeibaCookieManager
import app.cookie.CommonCookie
import app.cookie.DeviceInfo
import app.di.UiActionLambda
import ui.binding.DialogUtils
import java.net.URI
import java.util.Calendar
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.AppConfigAndroid
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.internal.f_2

/**
 * kind decides how the untyped value is cast, so it must match what the observed source emits; a
 * mismatch fails the cast in onChanged.
 */
class SplashObserver(
    private val kind: Int,
    private val activity: SplashActivity
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val android = o as AppConfigAndroid
                val navController: NavController

                // Becomes true once a step has taken over startup; each later step runs only while
                // it is still false. activity.navigated is set alongside it by the update dialog,
                // the maintenance alert and each move to home.
                var navigated = false
                val requireStore = android.require
                if (requireStore != null) {
                    val requiredVersion = requireStore.version.toString()

                    // Compare the app version with the required version, part by part
                    if (requiredVersion.isBlank().not()) {
                        val appVersions: Array<String> =
                            "5.4.19".split(".")
                                .toTypedArray()
                        val requiredVersions: Array<String> =
                            requiredVersion.split(".")
                                .toTypedArray()

                        // Parts are compared as integers from the left, and the first difference
                        // decides. App 5.4.19 against required 5.5.0 stops at the second part with
                        // 4 < 5, so the dialog is shown. Against 5.4.2 the third part gives 19 >
                        // 2, and startup goes on. Integers matter here because as strings "19"
                        // would sort before "2".
                        for (i in 0 until 3) {
                            val ret = appVersions[i].toInt()
                                .compareTo(requiredVersions[i].toInt())
                            if (ret != 0) {
                                navigated = ret < 0
                                break
                            }
                        }
                    }

                    if (navigated) {
                        activity.navigated = true
                        val dialogUtils = DialogUtils
                        val title = requireStore.title.toString()
                        val body = requireStore.message.toString()
                        val btnText = activity.getString(R.string.go_to_google_play)
                        val clickAction =
                            UiActionLambda(
                                2,
                                activity,
                                android,
                            )
                        // Skips showing when a dialog is already up, so repeated config updates do
                        // not stack dialogs.
                        if (!dialogUtils.isDialogShowing) {
                            DialogUtils.showDialog(
                                activity,
                                title,
                                body,
                                btnText,
                                clickAction,
                                true,
                                false,
                            )
                        }
                    }
                }

                if (navigated.not()) {
                    // Maintenance check
                    val maintenance = android.maintenance
                    // Maintenance counts only when status is exactly the string "1"; a null block
                    // or any other status lets startup continue.
                    if (maintenance != null && maintenance.status == "1") {
                        activity.navigated = true
                        activity.showAlert(
                            maintenance.title.toString(),
                            maintenance.message.toString(),
                        )
                        navigated = true
                    }

                    if (navigated.not()) {
                        // For cookies
                        val cookieValue = android.cookie.toString()
                        val rootDomain = activity.getString(R.string.root_domain)
                        val findFriendsDomain = activity.getString(R.string.findfriends_domain)
                        // Both cookies share one DeviceInfo built from the config's cookie string.
                        val deviceInfo = DeviceInfo(cookieValue, null)
                        val rootCookie = CommonCookie(
                            URI(rootDomain),
                            deviceInfo,
                            Calendar.getInstance().run {
                                add(Calendar.YEAR, 10)
                                time
                            },
                        )
                        val friendsCookie = CommonCookie(
                            URI(findFriendsDomain),
                            deviceInfo,
                            Calendar.getInstance().run {
                                add(Calendar.YEAR, 10)
                                time
                            },
                        )
                        // The cookie manager singleton must already exist; the !! throws
                        // otherwise.
                        NetkeibaCookieManager.instance!!.apply {
                            putCommonCookie(rootCookie)
                            putCommonCookie(friendsCookie)
                        }

                        navController = Navigation.findNavController(
                            activity,
                            R.id.nav_host_splash_fragment,
                        )

                        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)

                        // A missing key yields the empty default, which is treated the same as no
                        // stored user.
                        val userId: String? = prefs.getString(
                            "sns_user_id",
                            "",
                        )
                        // With no stored nk auth value, startup depends on whether an SNS user id
                        // was saved.
                        if (activity.viewModel.cookieSharedPrefsDataSource
                                .getNkAuth().isEmpty()
                        ) {
                            if (userId.isNullOrEmpty()) {
                                // Navigating first and then finishing opens home and closes the
                                // splash activity.
                                navController.navigate(R.id.openHome)
                                activity.navigated = true
                                activity.finish()
                            } else {
                                // Log the premium user in through the preload web view
                                prefs.edit().remove("sns_user_id")
                                    .remove("premium_status")
                                    .remove("push_status")
                                    .apply()
                                val webSettings = activity.splashBinding.webView.settings
                                webSettings.javaScriptEnabled = true
                                webSettings.domStorageEnabled = true
                                webSettings.allowFileAccess = false
                                webSettings.useWideViewPort = true
                                webSettings.loadWithOverviewMode = true
                                activity.webViewClient.attach(activity.splashBinding.webView, null)

                                // The client is attached to the web view before the activity
                                // becomes its callback target and before the URL loads.
                                activity.webViewClient.callback = activity
                                activity.splashBinding.webView.loadUrl(activity.getString(R.string.link_premium_user_login))
                            }
                        } else {
                            val viewModel = activity.viewModel
                            // If neither tutorial flag is true, home opens directly. If either
                            // flag is set, startup hands over to the dynamic link lookup.
                            if (!viewModel.authSharedPrefs.prefsApi.getBoolean("PREFS_SHOW_TUTORIAL") &&
                                !viewModel.authSharedPrefs.prefsApi.getBoolean("TUTORIAL_COMPLETE")
                            ) {
                                navController.navigate(R.id.openHome)
                                activity.navigated = true
                                activity.finish()
                            } else {
                                val navCtr: NavController = Navigation.findNavController(
                                    activity, R.id.nav_host_splash_fragment,
                                )
                                // An initially empty holder, shared with the completion listener.
                                val pendingDynamicLinkData = Ref.ObjectRef<Any?>()
                                val navCompleteListener =
                                    NavigationCompleteListener(
                                        activity,
                                        navCtr,
                                        7,
                                        pendingDynamicLinkData,
                                    )
                                // Reads any dynamic link from the launch intent. Registering with
                                // the activity scopes the listener to it, and Play services
                                // removes it when the activity stops.
                                FirebaseDynamicLinks.getInstance().getDynamicLink(
                                    activity.intent
                                )
                                    .addOnCompleteListener(activity, navCompleteListener)
                            }
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0 expects an ErrorState and passes its error code, together
                // with the activity, to f_2.A0.
                val errorState = o as ErrorState
                f_2.A0(
                    activity,
                    errorState.errorCode,
                )
            }
        }
    }
}
