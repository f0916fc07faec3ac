/*
 * Finishes a download: clears currentUrl, posts false to isDownloading, and shows a success or
 * failure message chosen by the flag.
 */
package app.main

import app.resources2.StringIds
import jp.co.welrefen.netkeiba.ui.main.MainActivity

/**
 * ダウンロード結果表示の suspend 関数
 */
suspend fun downloadResultCoroutine(activity: MainActivity, downloadSuccess: Boolean) {
    val viewModel = activity.mainViewModel
    viewModel.currentUrl = ""
    viewModel.isDownloading.postValue(false)
    if (downloadSuccess) {
        activity.showMessage(activity.getString(StringIds.text_download_success))
    } else {
        activity.showMessage(activity.getString(StringIds.text_download_failed))
    }
}
