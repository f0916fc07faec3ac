/*
 * Feeds request results and errors into MainViewModel, with kind choosing the branch: 0 handles
 * FeedStatus navigation, 1 and 2 turn a Status into the notice or menu flag, 3 decides whether
 * newer information exists, 4 posts a string list, and other kinds post user info. Kinds 0 to 2
 * clear isRequesting on both success and error.
 */
package app.main

import app.result.ErrorHandlingObserver
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.FeedStatus
import jp.co.welrefen.base.entity.LatestInformation
import jp.co.welrefen.base.entity.Status
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.main.MainViewModel

class MainViewModelCallback(
    val viewModel: MainViewModel,
    val kind: Int
) : ErrorHandlingObserver() {
    /**
     * ステータスをLiveDataに反映する。
     */
    fun applyStatus(status: Status) {
        // Kind 1 drives showNoticeLiveData and any other kind, here 2, drives showMenuLiveData;
        // only the string "1" means true.
        when (kind) {
            1 -> {
                val newStatus = status.status
                // Posts only on change; a null status leaves the flag untouched but still clears
                // isRequesting.
                if (newStatus != null && viewModel.showNoticeLiveData.value != (newStatus == "1")) {
                    viewModel.showNoticeLiveData.postValue(newStatus == "1")
                }
                viewModel.isRequesting = false
            }
            else -> {
                val newStatus = status.status
                if (newStatus != null && viewModel.showMenuLiveData.value != (newStatus == "1")) {
                    viewModel.showMenuLiveData.postValue(newStatus == "1")
                }
                viewModel.isRequesting = false
            }
        }
    }

    /**
     * 取得したデータを画面に反映する。
     */
    override fun showData(data: Any) {
        when (kind) {
            0 -> {
                val feedStatus = data as FeedStatus
                viewModel.isRequesting = false
                val statusValue = feedStatus.status
                if (statusValue != null && viewModel.navigationEvent.value != statusValue) {
                    // Assigned directly rather than posted, and only for a non-null status that
                    // differs from the current event.
                    viewModel.navigationEvent.value = statusValue
                }
            }
            1 -> applyStatus(data as Status)
            2 -> applyStatus(data as Status)
            3 -> {
                val latestInfo = data as LatestInformation
                val informationId = latestInfo.informationId.orEmpty()
                // Only all-digit ids survive: "123" stays, while "12a" becomes empty.
                viewModel.informationText = informationId.takeIf { it.matches(Regex("^\\d+$")) }.orEmpty()
                val seenInfo = viewModel.findInformation(viewModel.lastCheckMillis.toString())
                // With no record of seen information, any valid id counts as new.
                val hasNewInfo = if (seenInfo.isEmpty()) {
                    viewModel.informationText.isNotEmpty()
                } else if (seenInfo.isNotEmpty() && viewModel.informationText.isEmpty()) {
                    false
                } else {
                    runCatching {
                        // Example: seenInfo "a-40" with informationText "41" gives 41 > 40, true;
                        // a missing dash, a non-numeric part or a Long overflow throws inside
                        // runCatching and yields false.
                        val seenInfoInt = seenInfo.split("-")[1].toLong()
                        viewModel.informationText.toLong() > seenInfoInt
                    }.getOrDefault(false)
                }
                viewModel.informationLiveData.value = hasNewInfo
            }
            4 -> viewModel.topLiveData.postValue(data as List<String>)
            else -> viewModel.userInfoLiveData.postValue(data as UserInfor)
        }
    }

    /**
     * エラー発生時の共通オブザーバー。
     */
    override fun showError(error: ErrorState) {
        // Kinds 3, 4 and any others ignore errors.
        when (kind) {
            0 -> {
                viewModel.isRequesting = false
                return
            }
            1 -> viewModel.isRequesting=false
            2 -> viewModel.isRequesting=false
            3 -> {}
            4 -> {}
        }
    }
}
