/*
 * Applies an observed value to the race pager: mode 0 expects a race list, loads it into both
 * adapters and jumps the pager, while any other mode expects an Int and moves the pager to it.
 */
package solvoto

import androidx.lifecycle.Observer
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.netkeiba.ui.modules.solvoto.SolvoToFragment

class PageListObserver(
    private val fragment: SolvoToFragment,
    private val mode: Int
) : Observer<Any> {

    override fun onChanged(t: Any) {
        when (mode) {
            0 -> {
                val list = t as List<Race>
                if (list.isNotEmpty()) {
                    fragment.binding.setPageVisible(true)

                    // ページングアダプター
                    fragment.pageAdapter.items.clear()
                    fragment.pageAdapter.items.addAll(list)
                    fragment.pageAdapter.notifyDataSetChanged()

                    // 選択一覧のアダプター
                    fragment.raceAdapter.items.clear()
                    fragment.raceAdapter.items.addAll(list)
                    fragment.raceAdapter.notifyDataSetChanged()

                    // 全てのページを保持する
                    fragment.binding.viewPager.offscreenPageLimit = list.size

                    // ページの初期位置を調整する
                    val currentItem = fragment.pageAdapter.items.size * 1000
                    // size*1000 is a multiple of the race count, so the modulo in
                    // RacePageChangeListener maps it to race 0: 5 races give item 5000, and 5000 %
                    // 5 = 0.
                    fragment.binding.viewPager.setCurrentItem(currentItem, false)
                }
            }

            else -> {
                val index = t as Int
                fragment.binding.viewPager.currentItem = index
            }
        }
    }
}
