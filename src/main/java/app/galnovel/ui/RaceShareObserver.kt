/*
 * Maps each tab request's kind to its LiveData in GalnoVelShareViewModel. No kind is ignored,
 * because else takes every kind past 2.
 */
package app.galnovel.ui

import app.result.ErrorHandlingObserver
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.DataRaceItem
import jp.co.welrefen.base.entity.PedigreeResponseItem
import jp.co.welrefen.base.entity.RaceTrainingResponse
import jp.co.welrefen.base.entity.StableReportItem
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel

/**
 * Delivers a horse tab request of the race to the share view model, which every horse page's
 * tabs observe: kind 0 the pedigree list, 1 the data analysis list, 2 the training times, any
 * other kind the stable reports. postValue lets this run off the main thread. Errors of every
 * kind go to shareErrorLiveData.
 */
class RaceShareObserver(
    val viewModel: GalnoVelShareViewModel,
    val kind: Int,
) : ErrorHandlingObserver() {
    /**
     * The suppression covers all four list casts. Only the List part is checked at runtime, so a
     * wrong element type surfaces where an observer reads the list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showData(data: Any) {
        when (kind) {
            0 -> viewModel.horseInfo.postValue(data as List<PedigreeResponseItem>)
            1 -> viewModel.navigationLiveData.postValue(data as List<DataRaceItem>)
            2 -> viewModel.trainingLiveData.postValue(data as List<RaceTrainingResponse>)
            else -> viewModel.stableLiveData.postValue(data as List<StableReportItem>)
        }
    }

    override fun showError(errorState: ErrorState) {
        viewModel.shareErrorLiveData.postValue(errorState)
    }
}
