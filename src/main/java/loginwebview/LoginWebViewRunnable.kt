package loginwebview

import jp.co.welrefen.netkeiba.ui.main.fragment.webviewcustom.LoginWebViewFragment
import app.resources2.StringIds

/**
 * Variant 0 resumes the web view and reloads the last URL; any other variant opens the premium user login page.
 */
public class LoginWebViewRunnable(
    public val fragment: LoginWebViewFragment,
    public val variant: Int
) : java.lang.Runnable {
    public override fun run() {
      when (this.variant) {
          0 -> {
            // Acts only while the fragment has a context; otherwise the runnable does nothing.
            if (this.fragment.getContext() != null) {
              this.fragment.commonWebviewBinding.webView.onResume()
              // The web view is resumed before the last URL is reloaded.
              this.fragment.commonWebviewBinding.webView.loadUrl(this.fragment.urlLoaded.toString())
            }
          }
          else -> {
            if (this.fragment.getContext() != null) {
              // The flag is cleared before the login page starts loading.
              this.fragment.commonWebViewModel.isError.set(false)
              this.fragment.commonWebviewBinding.webView.loadUrl(this.fragment.getString(StringIds.link_premium_user_login))
            }
          }
        }
    }
}
