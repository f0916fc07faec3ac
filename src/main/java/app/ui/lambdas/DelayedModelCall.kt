/*
 * Waits 500 ms, then fetches race data for the page URL.
 */
package app.ui.lambdas

import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel
import kotlinx.coroutines.delay

suspend fun RaceTableViewModel.delayedModelCall(pageUrl: String) {
    delay(500)
    fetchRaceData(pageUrl)
}
