/*
 * Feeds request outcomes into LorreLorViewModel through the ErrorHandlingObserver hooks, with kind
 * choosing which view-model fields each outcome updates.
 */
package app.lorrelor

import app.result.ErrorHandlingObserver
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.Announcement
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorViewModel

// Kind 0 handles the announcement request, any other kind the race detail list request.
class LorreLorCallback(
    private val viewModel: LorreLorViewModel,
    private val kind: Int,
) : ErrorHandlingObserver() {
    override fun showError(errorState: ErrorState) {
        when (kind) {
            0 -> {
                // For kind 0, error and data alike clear both loading flags and set isEmpty. Other
                // kinds leave the flags untouched.
                viewModel.isLoading.set(false)
                viewModel.isRefreshing.set(false)
                viewModel.isEmpty.set(true)
                viewModel.raceInfoLiveData.postValue(errorState)
            }

            else -> viewModel.raceInfoLiveData.postValue(errorState)
        }
    }

    /**
     * Only the List type is checked at runtime. Element types are erased, so any list passes the
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showData(data: Any) {
        when (kind) {
            0 -> {
                viewModel.isLoading.set(false)
                viewModel.isRefreshing.set(false)
                viewModel.isEmpty.set(true)
                viewModel.errorData.postValue(data as Announcement)
            }

            else -> viewModel.raceDetailData.postValue(data as List<Nothing>)
        }
    }
}
