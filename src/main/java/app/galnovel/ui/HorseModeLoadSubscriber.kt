/*
 * Receives the race loaded by loadData. An error is posted to the view model's errorState, while a
 * race starts two follow-up requests and copies its fields into the view model. Both follow-up
 * observers are RaceDataObserver, told apart by their second argument: 0 for postComment and 1 for
 * observeFavorites. Each is passed to f_2.U with the view model's disposables.
 */
package app.galnovel.ui

import app.result.ErrorHandlingObserver
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.HeaderRaceTraining
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel
import kotlinx.coroutines.internal.f_2

class HorseModeLoadSubscriber(
    private val viewModel: GalnoVelModeViewModel,
    private val raceId: String,
    private val premium: String,
    private val cached: Boolean
) : ErrorHandlingObserver() {
    override fun showError(errorState: ErrorState) {
        viewModel.errorState.postValue(errorState)
    }

    override fun showData(data: Any) {
        // Any value other than a Race makes this cast throw ClassCastException.
        val race = data as Race
        val userId = viewModel.cookieSharedPrefsDataSource.getUserOddsKey()
        // The race state as text is both sent to postComment and stored in selectedRaceId.
        val state = race.state.toString()
        viewModel.loadingFlag.set(true)

        // cached carries loadData's forceRefresh, so a forced reload also reaches postComment.
        val observable = viewModel.raceRepository.postComment(
            raceId, premium, viewModel.cookieSharedPrefsDataSource.getNkAuth(), cached,
            userId, state
        )
        val subscriber = RaceDataObserver(viewModel, 0)
        observable.subscribeWith(subscriber)
        f_2.U(viewModel.disposables, subscriber)
        // The horses' past results (/results) for their pages, with the same cache flag.
        val results = viewModel.raceRepository.observeFavorites(raceId, cached).subscribeWith(RaceDataObserver(viewModel, 1))
        f_2.U(viewModel.disposables, results)

        viewModel.raceGroup = race.tokubetsuRace
        viewModel.raceLiveData.postValue(race)
        viewModel.raceType = race.state
        viewModel.selectedRaceId.set(state)
        viewModel.souteiFilter = race.souteiRelease
        // Result and rank are left empty, and isCurrentHeader is always true for this header.
        viewModel.headerRaceTraining = HeaderRaceTraining(
            cymevoDate = race.cymevoDate,
            jyo = race.jyo,
            raceNum = race.raceNum,
            raceName = race.raceName,
            jyoken = race.jyoken,
            gradeCd = race.gradeCd,
            result = "",
            jyuni = "",
            raceId = race.raceId,
            isCurrentHeader = true
        )
    }
}
