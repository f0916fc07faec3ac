/*
 * Reveals the root layout once 100 ms have passed; nothing happens without a binding.
 */
package tutorial

import android.view.View
import jp.co.welrefen.netkeiba.ui.tutorial.TutorialFragment
import kotlinx.coroutines.delay

suspend fun TutorialFragment.showViewAfterDelayTwo() {
    delay(100L)
    binding?.rootLayout?.visibility = View.VISIBLE
}
