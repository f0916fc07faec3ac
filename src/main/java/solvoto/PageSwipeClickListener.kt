/*
 * Steps the race pager from its arrow buttons: mode 0 sets the ViewPager's current item one
 * higher, and any other mode sets it one lower.
 */
package solvoto

import android.view.View
import jp.co.welrefen.netkeiba.ui.modules.solvoto.SolvoToFragment

class PageSwipeClickListener(
    private val fragment: SolvoToFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (mode) {
            0 -> {
                //次のページへ
                fragment.apply {
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                }
            }

            else -> {
                //前のページへ
                fragment.apply {
                    binding.viewPager.currentItem = binding.viewPager.currentItem - 1
                }
            }
        }
    }
}
