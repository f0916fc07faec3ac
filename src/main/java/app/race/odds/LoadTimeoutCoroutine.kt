/*
 * Starts loading the odds-key URL and, if progress is below 100 after 60 seconds, flags completion
 * and stops the load.
 */
package app.race.odds

import android.webkit.WebView
import androidx.fragment.app.Fragment
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import app.resources2.StringIds

suspend fun loadTimeout(
  webView: WebView,
  fragment: Fragment,
  completed: Ref.BooleanRef,
) {
  webView.loadUrl(fragment.getString(StringIds.sync_user_odds_key_url))
  delay(TimeUnit.SECONDS.toMillis(60))
  if (webView.progress != 100) {
    // Makes OddsCookieRestorer skip reading cookies.
    completed.element = true
    webView.stopLoading()
  }
}
