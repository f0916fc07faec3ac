/*
 * Opens the screen, first waiting 500 ms when the tab fragment isn't yet added.
 */
package app.main

import jp.co.welrefen.netkeiba.ui.main.MainActivity
import kotlinx.coroutines.delay

suspend fun delayedScreenOpen(
    activity: MainActivity,
    screenName: String,
) {
    if (!activity.isTabFragmentAdded())
        delay(500)
    activity.openUrl(screenName)
}
