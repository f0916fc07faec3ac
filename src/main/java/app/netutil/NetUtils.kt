/*
 * Helpers for the app's web-view screens: a tap throttle keyed on a timestamp held in c0_2.o, a
 * lookup of the "mark_mode" cookie, reload of web-view fragments, URL checks against fixed paths
 * and the Appli allow and deny lists, parsing of lazy-load script settings, and factories that put
 * arguments into bundles. The Pinpoint manager is built once and cached in
 * MainActivity.pinpointManager, and this object is the callback for that client setup.
 */
package app.netutil

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.cookie.NetkeibaCookieManager as AppCookieManager
import app.model2.JsLazyLoad
import app.resources2.StringIds
import app.session.SessionManager2
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import jp.co.welrefen.base.entity.Appli
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import kotlinx.coroutines.c0_2
import java.net.URI

object NetUtils :
    Callback<UserStateDetails> {

    /**
     * True when under 700 ms have passed since the last accepted tap. The stored time changes only
     * on an accepted tap, so rapid taps are timed from the first one: stored 1000, tap at 1500
     * gives 500, rejected; tap at 1800 gives 800, accepted and stored. A gap of 0 ms counts as
     * accepted.
     */
    fun isRapidClick(): Boolean {
        if ((System.currentTimeMillis() - c0_2.o) > 0 && (System.currentTimeMillis() - c0_2.o) < 700) {
            return true
        }
        c0_2.o = System.currentTimeMillis()
        return false
    }

    /**
     * Formats the newspaper link resource with format (null becomes ""), reads that URL's cookies
     * and returns the mark_mode value. Returns "" when there is no cookie manager, no cookie or no
     * usable value.
     */
    fun getMarkMode(context: Context, format: String?, cookieSharedPrefsDataSource: SessionManager2): String {
        var result = ""

        val cookieManager = AppCookieManager.instance
        val cookie = if (cookieManager != null) {
            val url: String = String.format(context.getString(StringIds.link_race_new_newspaper), format ?: "")
            cookieManager.getCookie(URI(url))
        } else {
            null
        }
        if (cookie.isNullOrEmpty()) return ""
        if ("" != cookie && AppCookieManager.instance != null) {
            val myCookie = AppCookieManager.parseCookies(cookie)

            val value = myCookie.get("mark_mode")
            // A literal "null" string is treated the same as a missing value.
            if (value != "null" && !value.isNullOrEmpty()) {
                result = value
            }
        }

        return result
    }

    /**
     * 특정 태그를 가진 fragment를 리로드
     */
    fun reloadFragmentByTag(fragmentManager: FragmentManager, indexTab: String, tagFragment: String) {
        // Searches newest fragments first and reloads only the first exact tag match, then
        // returns. A match that is not a CommonWebviewFragment is skipped without a reload.
        if (tagFragment.isNotBlank()) {
            fragmentManager.fragments.reversed().forEach {
                if (it?.tag == tagFragment) {
                    (fragmentManager.fragments[fragmentManager.fragments.indexOf(it)] as? CommonWebviewFragment)?.reload()
                    return
                }
            }
        }
        // Runs when the tag is blank or has no match. Reloads the last fragment whose tag contains
        // indexTab.
        fragmentManager.fragments.filter { it.tag?.contains(indexTab) == true }.takeIf { it.isNotEmpty() }
            ?.let {
                (it[it.size - 1] as? CommonWebviewFragment)?.reload()
            }
    }

    fun isExternalUrl(context: Context, url: String): Boolean {
        // A URL counts as external unless it contains one of the start, login or continue-boot
        // paths or equals the ndapp continue-boot resource.
        if (!url.contains("start/auth_user.html")
            && !url.contains("start/first.html")
            && !url.contains("start/create_user.html")
            && !url.contains("start/autologin_v5.html")
            && !url.contains("start/login_v5.html")
            && !url.contains(context.getString(StringIds.html_continueboot))
            && !url.contains(context.getString(StringIds.link_premium_user_login))
            && url != context.getString(StringIds.ndapp_continueboot)) {
            return true
        }
        return false
    }

    fun getPinpointManager(applicationContext: Context): PinpointManager? {
        // Setup runs only while the cached manager is null, and initialize reports its result to
        // this object's callbacks.
        if (MainActivity.pinpointManager == null) {
            val configuration = AWSConfiguration(applicationContext)
            AWSMobileClient.getInstance().initialize(applicationContext, configuration, this)
            val pinpointConfiguration = PinpointConfiguration(
                applicationContext,
                AWSMobileClient.getInstance(), configuration
            )
            MainActivity.pinpointManager = PinpointManager(pinpointConfiguration)
        }
        return MainActivity.pinpointManager
    }

    /**
     * Parses the "setting=" part of a script into one entry per ';'-separated item,
     * each read as "<number>,<function name>". Returns an empty list if the content can't be parsed.
     */
    fun parseLazyLoads(view: WebView?, jsContent: String): ArrayList<JsLazyLoad> {
        return try {
            val list = ArrayList<JsLazyLoad>()
            // "setting=3,loadA;5,loadB;" gives ("loadA()", id, 3) and ("loadB()", id, 5), and the
            // blank entry after the last ';' is skipped. Without "setting=" the whole string is
            // parsed. A non-numeric prefix throws, and the catch then returns an empty list, not a
            // partial one. A null view gives id 0.
            for (setting in jsContent.substringAfter("setting=").split(";")) {
                if (setting.isNotBlank()) {
                    val viewId = view?.id ?: 0
                    val number = Integer.parseInt(setting.substringBefore(","))
                    val function = setting.substringAfter(",") + "()"
                    list.add(JsLazyLoad(function, viewId, number))
                }
            }
            list
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * A match in the allow list permits [url]; otherwise a match in the deny list refuses it.
     */
    fun isAllowedUrl(url: String, appli: Appli?): Boolean {
        if (appli != null) {
            val allowList = appli.allowListUrl
            if (allowList != null) {
                // Blank entries are excluded because every URL contains the empty string.
                if (allowList.any { url.contains(it) && it.isNotBlank() }) {
                    return true
                }
            }
            val denyList = appli.denyListUrl
            if (denyList != null) {
                return !denyList.any { url.contains(it) && it.isNotBlank() }
            }
        }
        // A null appli, or a missing deny list with no allow match, permits the URL.
        return true
    }

    fun logMessage(message: String) {
    }

    fun createWebviewFragment(urlLoaded: String): CommonWebviewFragment {
        val fragment = CommonWebviewFragment()
        val args = Bundle()
        // The URL goes under the "URL_LOADED_KEY" argument.
        args.putString("URL_LOADED_KEY", urlLoaded)
        fragment.arguments = args
        return fragment
    }

    fun newDialogFragment(
        i: Int,
        url: String,
        colorPicked: String?
    ): PopupDialogBottomSheetFragment = PopupDialogBottomSheetFragment().apply {
        arguments = bundleOf(
            "key_url" to url,
            "params_height" to i,
            "KEY_COLOR" to colorPicked
        )
    }

    /**
     * Errors from client setup are ignored.
     */
    override fun onError(e: Exception?) {
    }

    /**
     * The user state is turned into a string and then discarded.
     */
    override fun onResult(result: UserStateDetails?) {
        (result?.userState).toString()
    }
}
