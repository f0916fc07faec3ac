/*
 * After a 100 ms delay, hides the next-arrow image once the tab selector's last item is fully
 * visible.
 */
package app.racetable

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import kotlinx.coroutines.delay

suspend fun checkLastItem(lm: LinearLayoutManager, fragment: RaceTableFragment) {
    delay(100L)
    val lastPosition = lm.findLastCompletelyVisibleItemPosition()

    // findLastCompletelyVisibleItemPosition gives -1 when no item is fully shown, and with zero
    // items itemCount - 1 is also -1, so the arrow is hidden in that case too.
    if (lastPosition == fragment.tabSelector.itemCount - 1) {
        val arrow = fragment.binding.imgNext
        if (arrow.visibility == View.VISIBLE) {
            arrow.visibility = View.GONE
        }
    }
}
