/*
 * Feeds the results of a request into GalnoVelTableViewModel as an ErrorHandlingObserver, and
 * errors go to errorLiveData for every nCase. For nCase 0 the data must be a ResultResponse, since
 * the cast throws otherwise, and the view model is left unchanged. For any other nCase the data
 * must be an OddsResponse, which is stored along with its user cookie, the middle-odds flag and
 * the remaining view count before the horse list is posted.
 */
package app.race.odds

import app.result.ErrorHandlingObserver
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.OddsResponse
import jp.co.welrefen.base.entity.ResultResponse
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableViewModel

internal class GalnoVelErrorObserver(val viewModel: GalnoVelTableViewModel, val nCase: Int): ErrorHandlingObserver() {

    override fun showError(state: ErrorState) {
        when (nCase) {
            0-> viewModel.errorLiveData.postValue(state)
            else -> viewModel.errorLiveData.postValue(state)
        }
    }

    override fun showData(data: Any) {
        when (nCase) {
            0 -> {
                data as ResultResponse
                val result = data.result
            }
            else -> {
                data as OddsResponse
                viewModel.oddsResponse = data
                viewModel.cookieSharedPrefsDataSource.setUserOddsCookie(data.userKeyCookieName, data.userKey)
                viewModel.isMiddleOdds.set(viewModel.oddsResponse?.oddsType == "middle")
                // Remaining views are 5 minus the response's viewCount: "2" gives 3, and a missing
                // or non-numeric count gives 5.
                val userViewCount = 5 - (viewModel.oddsResponse?.viewCount?.toIntOrNull() ?: 0)
                viewModel.remainingViewCount.value = userViewCount
                // The response, cookie and counters are set first, so observers of the horses see
                // final values when the buffer (its odds applied by now) is posted.
                viewModel.updateHorseList(viewModel.horseBuffer)
            }
        }
    }

}
