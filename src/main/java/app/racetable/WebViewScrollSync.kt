/*
 * Keeps horse names pinned in a web view's race table by passing scroll offsets to page scripts.
 * The first constructor picks vertical mode (kind 0) and the second picks horizontal mode (kind
 * 1). Vertical mode acts only on the fragment's current web view and turns the outer scroll
 * position into page units. Horizontal mode also moves any vertical scroll of the web view onto
 * the outer scroll view.
 */
package app.racetable

import app.webbridge.OnScrollActionListener
import jp.co.welrefen.base.ui.widget.webview.CustomWebView
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment

class WebViewScrollSync private constructor(
    private val kind: Int,
    private val webView: CustomWebView,
    private val fragment: RaceTableFragment
) : OnScrollActionListener {

    // 縦方向の馬名固定
    constructor(fragment: RaceTableFragment, webView: CustomWebView) : this(0, webView, fragment)

    // 横方向の馬名固定
    constructor(webView: CustomWebView, fragment: RaceTableFragment) : this(1, webView, fragment)

    override fun onScrollChanged(x: Int, y: Int) {
        when (kind) {
            0 -> {
                val currentWebView = fragment.getCurrentWebView()
                // Scroll events from web views that are not the current one are ignored.
                if (currentWebView == webView) {
                    // Subtracts where linearLayout3 starts and divides by the web view scale, e.g.
                    // y 900, top 300 and scale 2 give 300.0.
                    val scrollHeight =
                        (y.toFloat() - fragment.binding.linearLayout3.top) / currentWebView.scale
                    currentWebView.loadUrl("javascript:stick_horse_name_vertical(" + scrollHeight + ")")
                }
            }
            else -> {
                if (fragment._binding != null) {
                    with(fragment.binding) {
                        // 現在の場所に上乗せ
                        if (webView.scrollY > 0) {
                            scrollView.scrollY += webView.scrollY
                            webView.scrollY = 0
                        }
                    }
                    // Integer x is divided by the float scale, e.g. x 300 at scale 1.5 gives
                    // 200.0.
                    val scrollWidth = x / webView.scale
                    webView.loadUrl(
                        "javascript:stick_horse_name_horizontal(" + scrollWidth + ")"
                    )
                }
            }
        }
    }

    override fun stickHorseNames() {
        when (kind) {
            0 -> {
                val currentWebView = fragment.getCurrentWebView()
                if (currentWebView == webView) {
                    // Resets the vertical pin to offset 0, again only for the current web view.
                    currentWebView.loadUrl("javascript:stick_horse_name_vertical(0)")
                }
            }
            else -> {
                // Resets the horizontal pin to 0 and passes true as an extra second argument.
                webView.loadUrl(
                    "javascript:stick_horse_name_horizontal(" + 0 + ", " + true + ")"
                )
            }
        }
    }
}
