package webclient

import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * WebViewClient that a screen installs on its own web view; [kind] names the screen.
 *
 *  3: DeleteAccountSuccessFragment: the deletion-success page and the pages it links to load in
 *     that web view instead of leaving the app for a browser (WebView's behaviour once a client is
 *     set), so the user stays on the screen until going back.
 */
class WebViewClient2(val fragment: Fragment, val kind: Int) : WebViewClient()
