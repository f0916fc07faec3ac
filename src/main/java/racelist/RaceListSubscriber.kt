/*
 * Receives race list API results and errors and pushes them into RaceListViewModel, with behavior
 * split by clickType. Type 0 posts the result or the error to LiveData and resets the view model
 * state. Other types post errors without resetting. For a result, they start a group fetch keyed
 * by the result's groupId and the stored auth cookie. That fetch is observed by a
 * ViewModelCallback created with 3 and handed with the view model's disposables to f_2.U.
 */
package racelist

import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListViewModel
import app.main.ViewModelCallback as ApiResultObserver
import app.result.ErrorHandlingObserver

/**
 * レース一覧画面のリアクティスベースプログラミング
 */
class RaceListSubscriber(
    val viewModel: RaceListViewModel,
    val clickType: Int,
) : ErrorHandlingObserver() {

    // オブザバメイン関数
    override fun showData(t: Any) {
        // Both types route through requestRaceList, and the cast requires a CymevoResult.
        when (clickType) {
            // Data that is not a CymevoResult throws ClassCastException here.
            0 -> requestRaceList(t as CymevoResult)
            else -> requestRaceList(t as CymevoResult)
        }
    }

    // エラー時処理
    override fun showError(error: ErrorState) {
        when (clickType) {
            0 -> {
                // The state is reset before the error is posted, whereas a result is posted before
                // the reset.
                viewModel.resetState()
                viewModel.raceListLiveData.postValue(error)
            }
            else -> {
                viewModel.raceListLiveData.postValue(error)
            }
        }
    }

    fun requestRaceList(t: CymevoResult) {
        when (clickType) {
            0 -> {
                viewModel.resultLiveData.postValue(t)
                viewModel.resetState()
            }
            else -> {
                viewModel.isLoading.set(true)
                val cymevoRepository = viewModel.cymevoRepository
                val groupId = t.groupId ?: ""
                val cookie = viewModel.cookieSharedPrefsDataSource.getNkAuth()
                val subscriber = cymevoRepository.fetchGroupCymevo(groupId, cookie).subscribeWith(ApiResultObserver(3, viewModel, t))
                kotlinx.coroutines.internal.f_2.U(viewModel.disposables, subscriber)
            }
        }
    }
}
