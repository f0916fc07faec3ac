/*
 * A fragment shown as a centred popup that holds a WebView, which loads a string-resource link
 * formatted with url. onCreateView sizes the popup from the screen width, and onViewCreated wires
 * the injected web client to this fragment. Of the MenuActionListener callbacks, only
 * handleExternalLink acts: it either opens a common web view through MainActivity or closes the
 * popup. Every way of closing (the button, a link or a back press) tells the parent
 * GalnoVelModeFragment to hide the popup and pops the back stack.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import dagger.hilt.android.AndroidEntryPoint
import app.binding.WebViewDialogBinding
import app.model.enums.UrlPattern
import app.dalvimex.PaddingResetAttachListener
import app.dalvimex.PopupLikeLayoutListener
import app.dalvimex.PopupPaddingAttachListener
import app.resources2.BooleanResourceIds
import app.resources2.StringIds
import app.rx2.UrlParser
import app.webclient.MenuActionListener
import app.webclient.WebViewController
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment
import kotlinx.coroutines.internal.f_2
import java.net.URLDecoder
import javax.inject.Inject
import androidx.databinding.DataBindingUtil
import app.resources2.LayoutIds

@AndroidEntryPoint
class PopupLikeFragment : Hilt_PopupLikeFragment(), MenuActionListener {

    private var _binding: WebViewDialogBinding? = null
    /**
     * Throws IllegalStateException with this message when read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding) {
        "Trying to access the binding outside of the view lifecycle."
    }
    /**
     * Read once in onViewCreated; null fills the link's placeholder with an empty string.
     */
    var url: String? = null

    /**
     * These callbacks do nothing, and the two Boolean ones return false.
     */
    override fun onRedirect(webView: WebView, url: String) {
    }

    override fun onError(url: String?, status: Int?) {
    }

    override fun onLinkIntercepted(url: String?): Boolean = false

    override fun onPageStart(url: String?) {
    }

    override fun onPageLoaded(view: WebView?, url: String?) {
    }

    override fun onMailTo(url: String) {
    }

    override fun shouldIntercept(url: String): Boolean = false

    override fun onPageVisible(url: String?) {
    }

    override fun onLoadFinished(view: WebView?, url: String?) {
    }

    override fun onLoadError() {
    }

    override fun onReceivedTitle(view: WebView?, url: String?) {
    }

    /**
     * A null URL, or one matching neither pattern, returns false. For the open pattern the call
     * returns true even when there is no url query parameter, the activity is not a MainActivity,
     * or parsing fails. Example: a query value a%2Fb is decoded to a/b before openWebView.
     */
    override fun handleExternalLink(client: String?): Boolean {
        return client?.let { url ->
            if (urlParser.matches(url, UrlPattern.OPEN_COMMON_WEBVIEW)) {
                // getQueryParameter throws UnsupportedOperationException for a non-hierarchical
                // URI, and URLDecoder throws IllegalArgumentException on a malformed escape; both
                // are absorbed.
                try {
                    val uri = Uri.parse(url)
                    val query = uri.getQueryParameter("url") ?: return true
                    val main = activity
                    (main as? MainActivity)?.let {
                        val decoded = URLDecoder.decode(query, "UTF-8")
                        it.openWebView(decoded)
                    }
                } catch (e: UnsupportedOperationException) {
                } catch (e: IllegalArgumentException) {
                }
                return true
            } else if (urlParser.matches(url, UrlPattern.CLOSE_POPUP_LIKE)) {
                (parentFragment as? GalnoVelModeFragment)?.setPopupVisible(false)
                parentFragmentManager.popBackStack()
                return true
            } else false
        } ?: false
    }

    /**
     * A loaded ad is closed first and consumes the press. Otherwise the web history is walked
     * back, and the popup is removed only when no history is left. Always returns true.
     */
    override fun handleBackPressed(): Boolean {
        (activity as? MainActivity)?.let {
            if (it.adLoaded) {
                (activity as? MainActivity)?.closeAd()
                binding.webview.clearFocus()
                return true
            }
        }
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            parentFragmentManager.popBackStack()
            (parentFragment as? GalnoVelModeFragment)?.setPopupVisible(false)
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutIds.fragment_popup_like,
            container,
            false
        )
        // On a tablet, the width is f_2.r applied to 420 instead of the display width. Example on
        // a 1080 px phone: 1080 × 0.725 = 783 wide, then 783 × 1.13 = 884.79, truncated to 884
        // high.
        val screenWidth = resources.run {
            if (getBoolean(BooleanResourceIds.isTablet)) {
                f_2.r(requireContext(), 420)
            } else displayMetrics.widthPixels
        }
        val webViewSize = screenWidth.toDouble() * 0.725
        val webViewHeight = webViewSize * 1.13
        binding.root.layoutParams = FrameLayout.LayoutParams(webViewSize.toInt(), webViewHeight.toInt()).apply {
            gravity = Gravity.CENTER
        }

        val view = binding.root
        // A root without a window hands the view and popup height to PopupPaddingAttachListener,
        // to act on attach. An attached root's parent gets a PopupLikeLayoutListener straight
        // away.
        if (ViewCompat.isAttachedToWindow(view)) {
            (view.parent as? ViewGroup)?.let {
                val listener = PopupLikeLayoutListener(it, webViewHeight.toInt(), this, view)
                it.addOnLayoutChangeListener(listener)

                if (ViewCompat.isAttachedToWindow(view)) {
                    view.addOnAttachStateChangeListener(
                        PaddingResetAttachListener(view, it, listener)
                    )
                } else {
                    it.setPadding(it.paddingLeft, 0, it.paddingRight, it.paddingBottom)
                    it.removeOnLayoutChangeListener(listener)
                }
            }
        } else {
            view.addOnAttachStateChangeListener(
                PopupPaddingAttachListener(view, webViewHeight.toInt(), this)
            )
        }

        return binding.root
    }

    /**
     * After this, binding throws until a new view is created.
     */
    override fun onDestroyView() {
        _binding?.unbind()
        _binding = null
        destroyAds()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is set before attach so that events from this WebView reach this fragment.
        webviewClient.callback = this
        webviewClient.attach(binding.webview, activity)

        binding.webview.run {
            // JavaScript and DOM storage are on and file access is off; the wide viewport with
            // overview mode fits the page to the popup width.
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = false
                useWideViewPort = true
                loadWithOverviewMode = true
            }

            loadUrl(
                String.format(
                    getString(StringIds.link_popup_like),
                    this@PopupLikeFragment.url ?: ""
                )
            )
        }

        binding.buttonClose.setOnClickListener {
            (parentFragment as? GalnoVelModeFragment)?.setPopupVisible(false)
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Hilt injects this when the fragment attaches, before onViewCreated uses it.
     */
    @Inject
    lateinit var webviewClient: WebViewController

    private val urlParser = UrlParser()
}
