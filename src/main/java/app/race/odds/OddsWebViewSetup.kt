/*
 * Wires up the odds-key cookie sync. It cancels any earlier timeout job and installs
 * OddsCookieRestorer as the client callback, sharing a fresh completed flag. It then launches
 * loadTimeout in the view lifecycle scope and keeps that Job in the web view tag, so the restorer
 * can cancel it.
 */
package app.race.odds

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import jp.co.welrefen.base.ui.widget.webview.CustomWebView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.session.SessionManager2
import app.webclient.WebViewController

object OddsWebViewSetup {
  @JvmStatic
  fun setUpWebView(
    webView: CustomWebView,
    webViewClient: WebViewController,
    fragment: Fragment,
    cookieSharedPrefsDataSource: SessionManager2,
    onComplete: () -> Unit,
  ) {
    val completed = Ref.BooleanRef()
    (webView.tag as? Job)?.takeIf { it.isActive }?.cancel()
    webViewClient.callback =
      OddsCookieRestorer(
        webView,
        webViewClient,
        completed,
        cookieSharedPrefsDataSource,
        onComplete,
      )
    webView.tag =
      fragment.viewLifecycleOwner.lifecycleScope
        .launch(Dispatchers.Main) {
          loadTimeout(webView, fragment, completed)
        }
  }
}
