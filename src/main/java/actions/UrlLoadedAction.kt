package actions

import app.model.enums.TabCode
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment

/**
 * Page-finished callback of the race card's footer web view. Kind 6 follows a race capture load
 * of [url]: the first non-blank page that finishes afterwards is recorded as the race card's
 * current race capture page, and the callback then removes itself, so later pages of the footer
 * web view are not recorded.
 */
class UrlLoadedAction(
    private val kind: Int,
    private val url: String,
    private val fragment: RaceTableFragment
) : (String) -> Unit {
    override fun invoke(loadedUrl: String) {
        fragment.pageFinishedCallback = null
        // The finished address is recorded (it differs from url after a redirect).
        val page = if (loadedUrl.isBlank()) url else loadedUrl
        fragment.raceTableViewModel.updateCurrentPage(TabCode.TAB_RACECAPTURE.value, page)
    }
}
