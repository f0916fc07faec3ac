/*
 * Handles a string result from WebView JavaScript. For any kind but 0, it reads the result as a
 * scale factor. While the menu is fixed, it pins the page's InputFixedArea01 element above the
 * bottom by the native scroll view's remaining distance to its content end, divided by that
 * factor.
 */
package app.webbridge

import android.webkit.ValueCallback
import android.webkit.WebView
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import kotlin.text.toFloatOrNull

class JsValueCallback(private val kind: Int, private val owner: RaceTableFragment?, private val extra: Any?) : ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        // Kind 0 only checks that owner is there (the shrunk d_2.w null check); every other kind
        // needs owner to be a RaceTableFragment and extra a WebView.
        when (kind) {
            0 -> checkNotNull(owner)
            else -> {
                (owner as RaceTableFragment).apply {
                    // The literal "0" and a detached binding are skipped, as is any value that
                    // does not parse as a float.
                    if (value != NRACING_ZERO_STRING && _binding != null) {
                        value?.toFloatOrNull()?.let { floatValue ->
                            binding.scrollView.let { scrollView ->
                                val scrollHeight = (scrollView.scrollY + scrollView.height)
                                // Example: lnParentScroll height 3000, scrollY 1800 and height
                                // 1000 give bottom 200. With a factor of 2, the element gets
                                // bottom: 100.0px.
                                var bottom = binding.lnParentScroll.height - scrollHeight

                                // Overscroll past the content end would make bottom negative, so
                                // it is held at 0.
                                if (bottom < 0) {
                                    bottom = 0
                                }

                                if (raceTableViewModel.hideMenuFixed) {
                                    (extra as WebView).loadUrl("javascript:document.getElementsByClassName(\"InputFixedArea01\")[0].setAttribute(\"style\", \"display: block; position: fixed; bottom: ${bottom / floatValue}" + "px;\");")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val NRACING_ZERO_STRING = "0"
    }
}
