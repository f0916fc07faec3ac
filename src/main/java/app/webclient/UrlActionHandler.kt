/*
 * Maps a URL loaded in a WebView to an app action on a WebViewBridge and returns whether the URL
 * was taken over. handleUrl first checks the global navigation items read from configPrefs. It
 * then tests the URL against a fixed sequence of UrlPattern values, pulling parameters such as
 * race_id out of the query and passing them to one bridge method per pattern. The two popup
 * branches share one stored timestamp so that repeated taps are dropped.
 */
package app.webclient

import android.net.Uri
import android.webkit.WebView
import app.model.enums.UrlPattern
import app.model.enums.YosoTab
import app.rx2.UrlParser
import app.webbridge.WebViewBridge
import config.ConfigPrefs
import config.GlobalNavigationConfigReader
import kotlinx.coroutines.c0_2

/**
 * configPrefs must also be a GlobalNavigationConfigReader, because handleUrl casts it without a
 * check and the cast throws otherwise.
 */
class UrlActionHandler(
    val configPrefs: ConfigPrefs
) {
    /**
     * Returns false for a null callback, an unmatched URL or a closed live link, and canOpen or
     * hasFeature decide the result for their patterns. Every other matched branch returns true,
     * even when it skips the bridge because a parameter or the view is missing.
     */
    fun handleUrl(
        urlString: String?,
        urlParser: UrlParser,
        callback: WebViewBridge?,
        view: WebView?
    ): Boolean {
        if (callback == null) return false
        // A null urlString becomes the text "null" here, so matching still runs on that text.
        val url = urlString.toString()
        val globalItems = (configPrefs as GlobalNavigationConfigReader).loadGlobalNavigation()
        // A match against any global item's deep link takes precedence over every pattern below;
        // items without a deep link are skipped.
        val matchingItem = globalItems?.find { it.deepLink?.let { deepLink -> UrlParser.matchesDeepLink(url, deepLink) } == true }
        if (matchingItem != null) {
            callback.onSelectItem(url)
            return true
        }
        when {
            UrlParser.matches(url, UrlPattern.ID5) -> {
                val queryParams = UrlParser.parseQuery(url)
                // orEmpty turns a missing race_id into an empty string. The branches that use
                // toString instead pass the text "null" for a missing key.
                callback.onResult(queryParams["race_id"].orEmpty(), url)
                return true
            }
            UrlParser.matches(url, UrlPattern.ID4) -> {
                val queryParams = UrlParser.parseQuery(url)
                callback.onUpdate(queryParams["cymevo_id"].orEmpty(), queryParams["cymevo_date"].orEmpty())
                return true
            }
            UrlParser.matches(url, UrlPattern.ID6) -> {
                val queryParams = UrlParser.parseQuery(url)
                callback.onGalnoVel(queryParams["race_id"].orEmpty(), queryParams["horse_id"].orEmpty())
                return true
            }
            UrlParser.matches(url, UrlPattern.TV) -> {
                // TV passes null and TV_LAYER_TWO passes the raw urlString; in both cases
                // canOpen's answer becomes the return value.
                return callback.canOpen(null)
            }
            UrlParser.matches(url, UrlPattern.TV_LAYER_TWO) -> {
                return callback.canOpen(urlString)
            }
            UrlParser.matches(url, UrlPattern.LIVE) -> {
                callback.handleLink(null)
                return true
            }
            UrlParser.matches(url, UrlPattern.LIVE_LAYER_TWO) -> {
                // A closed layer-two live link returns false without calling the bridge.
                if (UrlParser.isClosed(url)) {
                    return false
                }
                callback.handleLink(urlString)
                return true
            }
            UrlParser.matches(url, UrlPattern.LIVE_LAYER_TWO_YOSO) -> {
                if (UrlParser.isClosed(url)) {
                    return false
                }
                callback.handleLink(urlString)
                return true
            }
            UrlParser.matches(url, UrlPattern.MENU) -> {
                callback.onBack()
                return true
            }
            UrlParser.matches(url, UrlPattern.MY_RACES) -> {
                callback.onNotify(url)
                return true
            }
            UrlParser.matches(url, UrlPattern.ID5_MENU_NORMAL) -> {
                val queryParams = UrlParser.parseQuery(url)
                callback.onEvent(queryParams["race_id"].toString())
                return true
            }
            // hasFeature's answer is returned directly, so a false result leaves this URL
            // unhandled.
            UrlParser.matches(url, UrlPattern.ID5_FOOTER_MENU_MY_VALREMEX) -> {
                val queryParams = UrlParser.parseQuery(url)
                return callback.hasFeature(queryParams["race_id"].toString())
            }
            UrlParser.matches(url, UrlPattern.ID5_FOOTER_MENU_MEMO) -> {
                val queryParams = UrlParser.parseQuery(url)
                callback.onCancel(queryParams["race_id"].toString())
                return true
            }
            UrlParser.matches(url, UrlPattern.ID5_MENU_NEWSPAPER) -> {
                val queryParams = UrlParser.parseQuery(url)
                callback.onSave(queryParams["race_id"].toString(), url)
                return true
            }
            UrlParser.matches(url, UrlPattern.ID5_MENU_TIME_INDEX) -> {
                val queryParams = UrlParser.parseQuery(url)
                callback.setItem(queryParams["race_id"].toString(), url)
                return true
            }
            UrlParser.matches(url, UrlPattern.ID5_MENU_EXPECTED) -> {
                val queryParams = UrlParser.parseQuery(url)
                callback.onEventData(queryParams["race_id"].toString(), url)
                return true
            }
            UrlParser.matches(url, UrlPattern.ID5_MENU_BUY_ODDS) -> {
                val queryParams = UrlParser.parseQuery(url)
                callback.onSwitch(queryParams["race_id"].toString(), url)
                return true
            }
            UrlParser.matches(url, UrlPattern.ID5_MENU_DATA_ANALYTICS) -> {
                val queryParams = UrlParser.parseQuery(url)
                callback.evaluateScript(queryParams["race_id"].toString(), url)
                return true
            }
            UrlParser.matches(url, UrlPattern.ID5_MENU_RESULT_REFUND) -> {
                val queryParams = UrlParser.parseQuery(url)
                callback.openUrl(queryParams["race_id"].toString(), url)
                return true
            }
            UrlParser.matches(url, UrlPattern.ID5_MENU_RACE_CAPTURE) -> {
                val queryParams = UrlParser.parseQuery(url)
                // yosoka_id goes through toString just like race_id, so a missing one arrives as
                // "null".
                callback.showDialog(queryParams["race_id"].toString(), queryParams["yosoka_id"].toString(), url)
                return true
            }
            UrlParser.matches(url, UrlPattern.ID5_MENU_TRAINING) -> {
                val queryParams = UrlParser.parseQuery(url)
                // A missing type becomes an empty string, while a missing race_id becomes "null".
                callback.onResponse(queryParams["race_id"].toString(), queryParams["type"] ?: "", url)
                return true
            }
            UrlParser.matches(url, UrlPattern.ID5_MENU_STABLE_COMMENT) -> {
                val queryParams = UrlParser.parseQuery(url)
                callback.removeValue(queryParams["race_id"].toString(), url)
                return true
            }
            UrlParser.matches(url, UrlPattern.BUY_YOSO_CONFIRM) -> {
                val queryParams = UrlParser.parseQuery(url)
                callback.callFunction(queryParams["race_id"].toString(), url)
                return true
            }
            UrlParser.matches(url, UrlPattern.ID5_MENU_IPAT) -> {
                val queryParams = UrlParser.parseQuery(url)
                callback.onOpenFile(queryParams["race_id"].toString())
                return true
            }
            UrlParser.matches(url, UrlPattern.ID5_MENU_BULLETIN_BOARD) -> {
                val queryParams = UrlParser.parseQuery(url)
                callback.logMessage(queryParams["race_id"].toString(), url)
                return true
            }
            UrlParser.matches(url, UrlPattern.ID6_RACE_HORSE_LOCAL) -> {
                val queryParams = UrlParser.parseQuery(url)
                callback.postMessage(queryParams["race_id"].orEmpty(), queryParams["horse_id"].orEmpty())
                return true
            }
            UrlParser.matches(url, UrlPattern.PURCHASE_COIN) -> {
                // Uri.getQueryParameter gives null for an absent key, and toString turns that into
                // "null", so the bridge always receives three strings.
                val urlUri = Uri.parse(url)
                callback.onRequest(
                    urlUri.getQueryParameter("type").toString(),
                    urlUri.getQueryParameter("product_id").toString(),
                    urlUri.getQueryParameter("goods_cd").toString()
                )
                return true
            }
            UrlParser.matches(url, UrlPattern.RESTORE) -> {
                callback.onReload()
                return true
            }
            UrlParser.matches(url, UrlPattern.OPEN_POPUP_DIALOG) -> {
                val urlUri = Uri.parse(url)
                // Without a url parameter, the branch returns true and does nothing.
                val targetUrl = urlUri.getQueryParameter("url") ?: return true
                var bgColor: String? = null
                var popupHeight = 0

                // bg_color is read before height is parsed, so it is kept even when parsing fails.
                // A non-numeric height throws, is caught, and leaves 0, and a number outside 0 to
                // 100 is also reset to 0. Example: height=60 gives 60, height=150 gives 0, and
                // height=abc gives 0.
                try {
                    bgColor = urlUri.getQueryParameter("bg_color")
                    val heightStr = urlUri.getQueryParameter("height")
                    popupHeight = heightStr?.toInt() ?: 0
                    if (popupHeight < 0 || popupHeight > 100) {
                        popupHeight = 0
                    }
                } catch (_: Exception) {
                }

                // Ignore repeated taps within 700 ms
                val currentTime = System.currentTimeMillis()
                // A tap is dropped when it comes more than 0 and under 700 ms after the time
                // stored in c0_2.n, and a zero or negative difference is handled. Example: with
                // 1000 stored, a tap at 1500 is dropped, while a tap at 1800 is handled and
                // stored. A dropped tap leaves the stored time unchanged, so the window runs from
                // the last handled tap.
                val isDebounced =
                    currentTime - c0_2.n > 0L && currentTime - c0_2.n < 700L
                val shouldHandle = if (isDebounced) {
                    false
                } else {
                    c0_2.n = currentTime
                    true
                }
                if (shouldHandle) {
                    callback.onError(popupHeight, targetUrl, bgColor)
                }
                return true
            }
            UrlParser.matches(url, UrlPattern.OPEN_POPUP_IMAGE_DIALOG) -> {
                // Both url and imgpath are required. Any exception in the branch is swallowed, and
                // the branch still returns true.
                try {
                    val urlUri = Uri.parse(url)
                    val targetUrl = urlUri.getQueryParameter("url") ?: return true
                    val imgPath = urlUri.getQueryParameter("imgpath") ?: return true

                    // Ignore repeated taps within 700 ms
                    val currentTime = System.currentTimeMillis()
                    // Reads and writes the same stored time as the popup dialog branch, so a tap
                    // on either popup type within 700 ms of a handled one on the other type is
                    // dropped.
                    val isDebounced =
                        currentTime - c0_2.n > 0L && currentTime - c0_2.n < 700L
                    val shouldHandle = if (isDebounced) {
                        false
                    } else {
                        c0_2.n = currentTime
                        true
                    }
                    if (shouldHandle) {
                        callback.onLoad(targetUrl, imgPath)
                    }
                } catch (_: Exception) {
                }
                return true
            }
            UrlParser.matches(url, UrlPattern.GET_NETWORK_CONNECT) -> {
                if (urlString != null) {
                    // The name is cut from the raw urlString without decoding. Example:
                    // callback_func=onNet&arg=1 yields onNet, while without &arg= everything after
                    // callback_func= is taken, including any later parameters. If callback_func=
                    // is absent, substringAfter returns the whole string.
                    val callbackFuncName = if (!urlString.contains("&arg=")) {
                        urlString.substringAfter("callback_func=")
                    } else {
                        urlString.substringAfter("callback_func=").substringBefore("&arg=")
                    }
                    callback.onScriptLoaded(view, callbackFuncName)
                }
                return true
            }
            UrlParser.matches(url, UrlPattern.IN_APP_REVIEW) -> {
                callback.onRefresh()
                return true
            }
            UrlParser.matches(url, UrlPattern.SCROLL_TOP) -> {
                val uri = Uri.parse(url)
                // A missing y is passed on as an empty string.
                val yParam = uri.getQueryParameter("y") ?: ""
                callback.onTitleChanged(yParam)
                return true
            }
            UrlParser.matches(url, UrlPattern.EXEC_FUNC_LAZY_LOAD) -> {
                callback.onPageFinished(view, url)
                return true
            }
            UrlParser.matches(url, UrlPattern.SET_HEIGHT_WEBVIEW) -> {
                callback.onSubmit(url)
                return true
            }
            UrlParser.matches(url, UrlPattern.OPEN_MARKET) -> {
                callback.showAlert(url)
                return true
            }
            UrlParser.matches(url, UrlPattern.OPEN_TWITTER) -> {
                callback.onShare(url)
                return true
            }
            // The three SUB_YOSO branches make the same call and differ only in the YosoTab they
            // pass.
            UrlParser.matches(url, UrlPattern.SUB_YOSO_LIST) -> {
                val queryParams = UrlParser.parseQuery(url)
                val raceId = queryParams["race_id"].toString()
                callback.sendRequest(raceId, url, YosoTab.TAB_YOSO_LIST)
                return true
            }
            UrlParser.matches(url, UrlPattern.SUB_YOSO_SENMONSHI) -> {
                val queryParams = UrlParser.parseQuery(url)
                val raceId = queryParams["race_id"].toString()
                callback.sendRequest(raceId, url, YosoTab.TAB_YOSO_SENSHIMON)
                return true
            }
            UrlParser.matches(url, UrlPattern.SUB_YOSO_COLUMN) -> {
                val queryParams = UrlParser.parseQuery(url)
                val raceId = queryParams["race_id"].toString()
                callback.sendRequest(raceId, url, YosoTab.TAB_YOSO_COLUMN)
                return true
            }
            UrlParser.matches(url, UrlPattern.OPEN_RACE_MENU) -> {
                if (urlString != null) {
                    // Uses the same raw cut as the network branch, but on race_id= instead of
                    // callback_func=.
                    val navurlValue = if (!urlString.contains("&arg=")) {
                        urlString.substringAfter("race_id=")
                    } else {
                        urlString.substringAfter("race_id=").substringBefore("&arg=")
                    }
                    callback.onSelect(navurlValue)
                }
                return true
            }
            UrlParser.matches(url, UrlPattern.DELETE_ACCOUNT) -> {
                if (urlString != null) {
                    // Takes everything after the first url= as is, without decoding, so any later
                    // parameters stay in the value.
                    val urlValue = urlString.substringAfter("url=")
                    callback.onDismiss2(urlValue)
                }
                return true
            }
            UrlParser.matches(url, UrlPattern.CHECK_IS_PUSH_NOTIFICATION_ENABLE) -> {
                // Needs both a non-null view and a callback_func parameter; otherwise nothing is
                // called, but true is still returned.
                if (view != null) {
                    val callbackId = Uri.parse(urlString).getQueryParameter("callback_func")
                    if (callbackId != null) {
                        callback.onUrlChanged(view, callbackId)
                    }
                }
                return true
            }
            UrlParser.matches(url, UrlPattern.OPEN_APP_NOTIFICATION_SETTING) -> {
                // Without a view the bridge is skipped, but the URL still counts as handled.
                if (view != null) {
                    callback.onPageReady(view)
                }
                return true
            }
            else -> return false
        }
    }
}
