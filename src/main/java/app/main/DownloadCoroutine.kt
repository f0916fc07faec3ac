/*
 * Runs the download check through f_2.X with the view model's current, pending and redirect URLs,
 * then switches to the main dispatcher to report the Boolean result.
 */
package app.main

import jp.co.welrefen.netkeiba.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.internal.f_2
import kotlinx.coroutines.withContext

/**
 * ダウンロード結果を判定し、メインスレッドで結果表示を行う suspend 関数
 */
suspend fun downloadCoroutine(activity: MainActivity) {
    val viewModel = activity.mainViewModel
    val downloadSuccess = f_2.X(
        activity,
        viewModel.currentUrl,
        viewModel.pendingUrl,
        viewModel.redirectUrl
    )
    withContext(Dispatchers.Main) {
        downloadResultCoroutine(activity, downloadSuccess)
    }
}
