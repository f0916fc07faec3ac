/*
 * Routes request results into GalnoVelPageViewModel's LiveData, with index choosing how the
 * payload is read: 0 expects a UserInfor and posts its status.
 */
package app.dalvimex

import app.result.ErrorHandlingObserver
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.ResultResponse
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageViewModel

class GalnoVelCallback(
    val viewModel: GalnoVelPageViewModel,
    val index: Int,
) : ErrorHandlingObserver() {
    override fun showData(data: Any) {
        when (index) {
            0 -> {
                // Any other payload type at index 0 throws on this cast.
                val statusResponse = data as UserInfor
                // postValue lets this observer deliver off the main thread.
                viewModel.userStatus.postValue(statusResponse.status)
            }
            else -> {
                val response = data as ResultResponse
            }
        }
    }

    override fun showError(error: ErrorState) {
        when (index) {
            // Every index posts the same error to errorState.
            0 -> viewModel.errorState.postValue(error)
            else -> viewModel.errorState.postValue(error)
        }
    }
}
