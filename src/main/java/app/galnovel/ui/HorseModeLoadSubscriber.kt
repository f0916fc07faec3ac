package app.galnovel.ui

import app.result.ErrorHandlingObserver
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.HeaderRaceTraining
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel
import androidx.navigation.d_2
import kotlinx.coroutines.internal.f_2

/**
 * cached carries the caller's forceRefresh flag.
 */
class HorseModeLoadSubscriber(
    private val viewModel: GalnoVelModeViewModel,
    private val raceId: String,
    private val premium: String,
    private val cached: Boolean
) : ErrorHandlingObserver() {
    /**
     * Errors are only posted; loadingFlag is left unchanged on failure.
     */
    override fun showError(errorState: ErrorState) {
        viewModel.errorState.postValue(errorState)
    }

    override fun showData(data: Any?) {
        val race = data as Race
        val userId = viewModel.session.userId()
        // A null race state would be sent as the text "null".
        val state = race.state.toString()
        d_2.x(
            raceId,
            "raceId",
            premium,
            "premium",
            state,
            "state"
        )
        viewModel.loadingFlag.set(true)

        // This follow-up request is made on every successful load, using the same premium and
        // state strings.
        val observable = viewModel.remoteApi.postComment(
            raceId, premium, viewModel.session.snsUserId(), cached,
            userId, state
        )
        val subscriber = HorseModeStateSubscriber(viewModel, state, cached)
        observable.subscribeWith(subscriber)
        f_2.U(viewModel.compositeDisposable, subscriber)

        viewModel.tokubetsuRace = race.tokubetsuRace
        viewModel.raceLiveData.postValue(race)
        viewModel.raceState = race.state
        viewModel.souteiRelease = race.souteiRelease
        // Training time and lap are left empty, and isTopHorse is always true for this header.
        viewModel.headerRaceTraining = HeaderRaceTraining(
            cymevoDate = race.cymevoDate,
            jyoCode = race.jyo,
            raceNum = race.raceNum,
            raceName = race.raceName,
            jyoken = race.jyoken,
            gradeCd = race.gradeCd,
            raceTrainTime = "",
            raceTrainLap = "",
            raceId = race.raceId,
            isTopHorse = true
        )
    }
}
