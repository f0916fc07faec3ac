/*
 * Routes each result kind of the horse mode to its place in GalnoVelModeViewModel. Data of any
 * kind above 2 is dropped without effect.
 */
package app.galnovel.ui

import app.result.ErrorHandlingObserver
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.BookmarkHorse
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.base.entity.OddsResponse
import jp.co.welrefen.base.entity.RaceResultResponseItem
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel

/**
 * Delivers a horse mode request's result to the view model. Kind 0 is the race's horses with
 * their odds, filtered for the user into horseListLiveData. Kind 1 is the horses' past results
 * (RemoteApi.observeFavorites), posted to raceResultsLiveData. Kind 2 is the race's bookmarked
 * horses (RemoteApi.streamLive), posted to bookmarkLiveData. postValue lets this run off the main
 * thread. Errors of every kind go to eventLiveData.
 */
class RaceDataObserver(
    val viewModel: GalnoVelModeViewModel,
    val kind: Int,
) : ErrorHandlingObserver() {
    override fun showData(data: Any) {
        when (kind) {
            0 -> {
                // The race's horses merged with their odds (RemoteApi.postComment).
                @Suppress("UNCHECKED_CAST")
                val result = data as Pair<List<GalnoVel>, OddsResponse?>
                // Stores the odds first and then swaps the data source's content in place, so
                // holders of that list see the new horses. It then clears loading and finally
                // filters with the same list.
                viewModel.oddsResponse = result.second
                viewModel.galnoVelDataSource.clear()
                viewModel.galnoVelDataSource.addAll(result.first)
                viewModel.loadingFlag.set(false)
                GalnoVelModeViewModel.filterHorses(viewModel, result.first)
            }
            // The generic casts here are unchecked: only the outer List or Pair type is tested at
            // runtime, so a payload with the wrong element type fails later, where elements are
            // read.
            @Suppress("UNCHECKED_CAST")
            1 -> viewModel.raceResultsLiveData.postValue(data as List<RaceResultResponseItem>)
            2 -> viewModel.bookmarkLiveData.postValue(data as BookmarkHorse)
        }
    }

    /**
     * Every kind reports to one sink, so the event alone does not say which request failed.
     */
    override fun showError(errorState: ErrorState) {
        viewModel.eventLiveData.postValue(errorState)
    }
}
