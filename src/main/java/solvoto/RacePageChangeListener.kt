/*
 * Keeps the race list in step with the pager: each selected page position is reduced modulo the
 * race count, and that entry is highlighted, scrolled to and stored as the fragment's currentPage.
 */
package solvoto

import androidx.viewpager.widget.ViewPager
import jp.co.welrefen.netkeiba.ui.modules.solvoto.SolvoToFragment

class RacePageChangeListener(
    private val fragment: SolvoToFragment
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        try {
            // 一覧を選択状態にして、該当の場所にスクロールさせる
            val selectNo =
                if (fragment.pageAdapter.items.size == 0) 0 else position % (fragment.pageAdapter.items.size)
            fragment.raceAdapter.selectPosition(selectNo)
            fragment.binding.pageRecycler.smoothScrollToPosition(selectNo)

            fragment.currentPage = selectNo
        } catch (e: ArithmeticException) {
            e.printStackTrace()
        }
    }
}
