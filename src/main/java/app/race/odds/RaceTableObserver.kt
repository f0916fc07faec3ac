/*
 * Applies a finished table load to the view model: it replaces the horse buffer, sets the loaded
 * and update flags, and then either hands the odds response on or posts the buffer itself.
 * Failures only end the update state and post the error.
 */
package app.race.odds

import app.result.ErrorHandlingObserver
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.base.entity.OddsResponse
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableViewModel

/**
 * Delivers the horse table's load (RemoteApi.submitPurchase: the race's horses merged with their
 * odds) to the view model. forceUpdate marks an odds update the user asked for: the rows then
 * animate their odds and the last sort is re-applied (REQUEST_UPDATE_ODDS, which
 * requestOddsUpdate clears a second later). isUpdate only says whether the request skipped the
 * cached horses. Errors go to errorLiveData.
 */
class RaceTableObserver(
    private val viewModel: GalnoVelTableViewModel,
    private val forceUpdate: Boolean,
    private val raceId: String,
    isUpdate: Boolean,
) : ErrorHandlingObserver() {

    override fun showData(data: Any) {
        // Only the Pair type is checked at run time, because the element types are erased; any
        // other load fails here with ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val result = data as Pair<List<GalnoVel>, OddsResponse?>
        viewModel.currentRaceId = raceId
        // The buffer is cleared rather than appended to, so a reload never keeps horses from an
        // earlier load. The list posted further down is this same buffer object.
        viewModel.horseBuffer.clear()
        viewModel.horseBuffer.addAll(result.first)
        viewModel.isLoaded = true
        // The update is over, so the header's update button takes taps again.
        viewModel.isUpdatingOdds = false
        // The flag is written before anything is posted below, so it is already stored when the
        // posted list is handled.
        if (forceUpdate) {
            viewModel.raceSharedPrefsDataSource.sharedPrefsApi.putBoolean("REQUEST_UPDATE_ODDS", true)
        }
        val odds = result.second
        // The odds response sets the cookie and counters and then posts the horses; without one
        // the horses are posted as they are.
        if (odds != null) {
            // The odds handler is called directly, not subscribed, so its showData runs right away
            // on this thread with kind 1.
            GalnoVelErrorObserver(viewModel, 1).showData(odds)
        } else {
            viewModel.updateHorseList(viewModel.horseBuffer)
        }
    }

    override fun showError(state: ErrorState) {
        // Cleared here as in showData, so a failed request also ends the update state; the buffer
        // and isLoaded keep their earlier values.
        viewModel.isUpdatingOdds = false
        viewModel.errorLiveData.postValue(state)
    }
}
