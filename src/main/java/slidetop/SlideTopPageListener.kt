/*
 * Converts endless pager positions to dot indexes and redraws the dots.
 */
package slidetop

import androidx.viewpager.widget.ViewPager
import jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopFragment

/**
 * Moves the indicator dot to the headline shown by the endless pager.
 */
class SlideTopPageListener(private val fragment: SlideTopFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val indicatorAdapter = fragment.indicatorAdapter
        // A count of 0 skips the modulo, which would divide by zero. Example: with 4 dots, page
        // 1001 selects dot 1.
        if (indicatorAdapter.count > 0) {
            indicatorAdapter.selectedPosition = position % indicatorAdapter.count
            indicatorAdapter.notifyDataSetChanged()
        }
    }
}
