/*
 * Turns a span of text into a link for the training time screen: a tap hands the URL to the
 * hosting MainActivity.
 */
package trainingtime.listeners

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.trainingtime.TrainingTimeFragment

/**
 * ClickableSpan that opens its URL through MainActivity and is drawn without underline.
 */
class ClickableLinkSpan(
    private val fragment: TrainingTimeFragment,
    private val url: String
) : ClickableSpan() {

    /**
     * When the fragment is detached or hosted by another activity, the safe cast yields null and
     * the tap does nothing.
     */
    override fun onClick(widget: View) {
        (fragment.activity as? MainActivity)?.openUrl(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The base class sets the link colour and underline first, then only the underline is
        // turned off.
        ds.isUnderlineText = false
    }
}
