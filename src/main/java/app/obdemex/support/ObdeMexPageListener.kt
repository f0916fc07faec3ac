/*
 * Keeps the tab highlight and selectedRaceId in step with the ViewPager. When a page is selected,
 * its index highlights the same tab, and once the view model is loaded, the jyo of that entry in
 * the selected week's cymevo becomes selectedRaceId. Scroll callbacks are ignored.
 */
package app.obdemex.support

import androidx.viewpager.widget.ViewPager
import jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexFragment

class ObdeMexPageListener(
    private val fragment: ObdeMexFragment
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(i: Int, f: Float, i2: Int) {}
    /**
     * It reads fragment.cymevoResult and weekSelection, so only the highlight happens before both
     * are set; a page index past the end of the week's cymevo throws.
     */
    override fun onPageSelected(i: Int) {
        fragment.cymevoAdapter.selectPosition(i)
        val obdeMexViewModel = fragment.obdeMexViewModel
        when (fragment.cymevoResult.cymevoList) {
            null -> {}
            else -> {
                when (obdeMexViewModel.weekSelection.value) {
                    null -> {}
                    else -> {
                        val cymevoList = fragment.cymevoResult.cymevoList
                        if (cymevoList != null) {
                            val cymevo = cymevoList[obdeMexViewModel.weekSelection.value!!.toInt()].cymevo
                            if (cymevo != null) {
                                // The page index i doubles as an index into the selected week's
                                // cymevo, so pages and cymevo must share order. selectedRaceId
                                // changes only once isLoaded is set.
                                val str = cymevo[i].jyo
                                if (obdeMexViewModel.isLoaded) {
                                    obdeMexViewModel.selectedRaceId = str
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPageScrollStateChanged(i: Int) {}
}
