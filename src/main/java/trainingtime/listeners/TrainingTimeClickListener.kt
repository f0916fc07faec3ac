/*
 * Handles taps leading to the premium information page: it fills the premium detail link with the
 * training time page code and opens it in the fragment's web view.
 */
package trainingtime.listeners

import android.view.View
import app.model.enums.PageCode
import app.resources2.StringIds
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.trainingtime.TrainingTimeFragment

/**
 * OnClickListener that opens the premium information page for the training time tab.
 */
class TrainingTimeClickListener(
    private val kind: Int,
    private val fragment: TrainingTimeFragment
) : View.OnClickListener {

    /**
     * The clicked view is not read, and both kinds take the same path, so the result depends on
     * the fragment alone.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                with(fragment) {
                    // getString substitutes PageCode.TAB_TRAINING_TIME.value into the link's
                    // format argument, so the opened page names this tab.
                    val url = getString(StringIds.link_information_premium_detail, PageCode.TAB_TRAINING_TIME.value)
                    openWebView(url)
                }
            }
            else -> {
                with(fragment) {
                    val url = getString(StringIds.link_information_premium_detail, PageCode.TAB_TRAINING_TIME.value)
                    openWebView(url)
                }
            }
        }
    }
}
