/*
 * Feeds one race lookup result into RaceTableViewModel, with the constructor flags fixed for the
 * request. On error, the ErrorState is posted to rowCache only when notifyOnError is set, and
 * resetState runs either way.
 */
package app.ui.lambdas

import app.result.ErrorHandlingObserver
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel

class RaceTableResultCallback(
    private val model: RaceTableViewModel,
    private val skipLookup: Boolean,
    private val hasHomeFlag: Boolean,
    private val statusTriple: Triple<Int, String?, String>?,
    private val notifyOnError: Boolean
) : ErrorHandlingObserver() {
    override fun showError(error: ErrorState) {
        if (notifyOnError) {
            model.rowCache.postValue(error)
        }
        model.resetState()
    }

    override fun showData(data: Any) {
        val race = data as Race
        val raceId = race.raceId
        // Set before the null check, so a null raceId still clears pageUrl.
        model.pageUrl = raceId ?: ""
        // With skipLookup false and a null raceId, showData stops here and posts no event. With
        // skipLookup true, the event is posted even for a null raceId, with pageUrl set to an
        // empty string.
        if (!skipLookup) {
            if (raceId == null) {
                return
            }
            model.fetchRaceData(raceId)
        }

        val raceKey = race.state?.takeIf { it.isNotBlank() }
        if (raceKey != null) {
            raceKey.toInt()
        }
        model.isRowSelected = skipLookup
        // postValue hands the triple to the main thread, so this may run on a background thread.
        model.eventLiveData.postValue(Triple(race, hasHomeFlag, statusTriple))
    }
}
