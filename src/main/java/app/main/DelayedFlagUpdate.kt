/*
 * After 100 ms, posts whether the key is not an excluded URL to the update flag, then opens the
 * screen.
 */
package app.main

import jp.co.welrefen.netkeiba.ui.main.MainActivity
import kotlinx.coroutines.delay

suspend fun delayedFlagUpdate(activity: MainActivity, key: String, screenName: String) {
    delay(100)
    activity.getMainViewModel().showUpdateLiveData.postValue(!activity.getMainViewModel().isExcludedUrl(key))
    activity.openUrl(screenName)
}
