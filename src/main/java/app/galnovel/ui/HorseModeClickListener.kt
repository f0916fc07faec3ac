/*
 * Handles taps on the horse mode screen by action: 0 moves the fragment's view pager one page
 * forward, 1 moves it one page back, and any other value hides the popup and pops the child back
 * stack. Both paging actions share the one time stored in c0_2.n.
 */
package app.galnovel.ui

import android.view.View
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment
import kotlinx.coroutines.c0_2

class HorseModeClickListener(
    private val fragment: GalnoVelModeFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Taps within 600 ms of the previous accepted tap are ignored
        val isFastClick: Boolean
        if (action == 0) {
            // A rejected tap leaves the stored time as it is. With taps every 400 ms after an
            // accepted one at 0, the tap at 400 is dropped and the tap at 800 is accepted.
            if (System.currentTimeMillis() - c0_2.n > 0 && System.currentTimeMillis() - c0_2.n < 600) {
                isFastClick = true
            } else {
                c0_2.n = System.currentTimeMillis()
                isFastClick = false
            }
            if (isFastClick.not()) fragment.binding.viewPager.currentItem =
                fragment.binding.viewPager.currentItem + 1
        } else if (action == 1) {
            // This is the same test written inverted, so a difference of zero or less is accepted.
            if (System.currentTimeMillis() - c0_2.n <= 0 || System.currentTimeMillis() - c0_2.n >= 600) {
                c0_2.n = System.currentTimeMillis()
                isFastClick = false
            } else {
                isFastClick = true
            }
            if (isFastClick.not()) fragment.binding.viewPager.currentItem =
                fragment.binding.viewPager.currentItem - 1
        } else {
            fragment.setPopupVisible(false)
            fragment.childFragmentManager.popBackStack()
        }
    }
}
