/*
 * Shows the race video layout after a 500 ms delay but hides it at once; cancelling during the
 * wait skips the showing.
 */
package app.racetable

import app.extensions.setVisible
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import kotlinx.coroutines.delay

suspend fun updateVideoLayout(visible: Boolean, fragment: RaceTableFragment) {
    if (visible) {
        delay(500L)
    }
    fragment.binding.layoutRaceVideo.setVisible(visible)
}
