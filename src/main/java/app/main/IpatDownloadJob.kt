/*
 * Passes the activity and the three credentials to f_2.X and takes its Boolean result as success.
 * On the main thread it then clears the view model's current URL, posts false to pushLiveData and
 * shows the success or failure message.
 */
package app.main

import app.resources2.StringIds
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import kotlinx.coroutines.internal.f_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IpatDownloadJob(
    private val activity: MainActivity,
    private val memberNumber: String,
    private val password: String,
    private val pinCode: String
) {

    suspend fun run() {
        val isSuccess = f_2
            .X(
                activity,
                memberNumber,
                password,
                pinCode
            )
        // The X call stays on the caller's dispatcher; only the view model writes and the message
        // move to the main thread.
        withContext(Dispatchers.Main) {
            activity.mainViewModel.currentUrl = ""
            activity.mainViewModel.pushLiveData.postValue(false)
            if (isSuccess) {
                activity.showMessage(activity.getString(StringIds.text_download_success))
            } else {
                activity.showMessage(activity.getString(StringIds.text_download_failed))
            }
        }
    }
}
