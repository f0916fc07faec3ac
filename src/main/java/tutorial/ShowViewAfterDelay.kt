/*
 * Makes the root layout visible after a 100 ms suspension; a null binding skips it.
 */
package tutorial

import android.view.View
import jp.co.welrefen.netkeiba.ui.tutorial.TutorialFragment
import kotlinx.coroutines.delay

suspend fun TutorialFragment.showViewAfterDelay() {
    delay(100L)
    binding?.rootLayout?.visibility = View.VISIBLE
}
