/*
 * Handles the end of the odds-key page load. It cancels the pending timeout job and detaches
 * itself from the web client. Unless the load was already flagged as completed, it copies the user
 * odds key cookie into shared preferences or removes the stored one. onComplete runs after every
 * finished load. Only onError and onLoadFinished act; the other callbacks do nothing or return
 * false.
 */
package app.race.odds

import android.webkit.WebView
import app.cookie.NetkeibaCookieManager as AppCookieManager
import jp.co.welrefen.base.ui.widget.webview.CustomWebView
import java.net.URI
import java.net.URLDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import app.res.StringResources
import app.session.SessionManager2
import app.webclient.MenuActionListener
import app.webclient.WebViewController

class OddsCookieRestorer(
  private val webView: CustomWebView,
  private val webViewClient: WebViewController,
  private val completed: Ref.BooleanRef,
  private val prefsDataSource: SessionManager2,
  private val onComplete: () -> Unit,
) : MenuActionListener {
  override fun onError(
    p0: String?,
    p1: Int?,
  ) {
    // An error marks completion, so a later onLoadFinished leaves the stored key untouched.
    completed.element = true
  }

  override fun onLoadFinished(
    p0: WebView?,
    p1: String?,
  ) {
    (webView.tag as? Job)?.takeIf { it.isActive }?.cancel()
    webView.tag = null
    webViewClient.callback = null
    if (!completed.element) {
      val prefs = prefsDataSource.sharedPrefsApi
      val cookies =
        AppCookieManager.instance?.let {
          AppCookieManager.parseCookies(
            it.getCookie(URI(prefsDataSource.context.getString(StringResources.sync_user_odds_key_url))),
          )
        }
      val userOddsKey =
        cookies?.let { it[it["app_odds_cookie_name"]] }?.takeIf { it.isNotEmpty() && it != "null" }?.let {
          runCatching { URLDecoder.decode(it, "UTF-8") }.getOrNull()
        }
      if (!userOddsKey.isNullOrEmpty()) {
        prefs.putString("USER_ODDS_KEY", userOddsKey)
      } else {
        prefs.remove("USER_ODDS_KEY")
      }
    }
    onComplete()
  }

  override fun onMailTo(p0: String) {}

  override fun onRedirect(
    p0: WebView,
    p1: String,
  ) {}

  override fun onPageLoaded(
    p0: WebView?,
    p1: String?,
  ) {}

  override fun onReceivedTitle(
    p0: WebView?,
    p1: String?,
  ) {}

  override fun onPageStart(p0: String?) {}

  override fun onPageVisible(p0: String?) {}

  override fun onLinkIntercepted(p0: String?): Boolean = false

  override fun onLoadError() {}

  override fun shouldIntercept(p0: String): Boolean = false

  override fun handleExternalLink(p0: String?): Boolean = false
}
