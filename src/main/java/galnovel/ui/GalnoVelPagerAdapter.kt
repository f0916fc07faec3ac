/*
 * Feeds a ViewPager2 with GalnoVelPageFragment pages that cycle through items, since the page
 * count is far larger than the list. Each page gets the state, raceId, the text form of
 * threeItemFirst, its index in items and the current headerTraining.
 */
package galnovel.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.welrefen.base.entity.HeaderRaceTraining
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageFragment

/**
 * Horse pager adapter attached to view pager
 */
class GalnoVelPagerAdapter(
    private val state: String,
    private val raceId: String,
    listItem: List<Any>,
    private val threeItemFirst: List<Any>,
    fm: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fm, lifecycle) {

    val fragments: ArrayList<Fragment> = ArrayList()

    @JvmField
    val items: List<Any> = listItem

    /**
     * This value is read when each fragment is created, so set it before pages are built; pages
     * that already exist keep the value they got.
     */
    var headerTraining: HeaderRaceTraining? = null

    /**
     * Gives 200 pages per item, so 5 items give 1000 positions. An empty list gives 0 pages, so
     * createFragment never takes a modulo by zero.
     */
    override fun getItemCount(): Int = items.size * 100 * 2

    override fun createFragment(position: Int): Fragment {
        // Maps the pager position back into items: position 7 with 5 items gives 2.
        val pos = position % items.size
        // The list is passed as its toString text, not as a list.
        val threeItemFirstValue = threeItemFirst.toString()
        return GalnoVelPageFragment().apply {
            arguments = bundleOf(
                "state_race_horse" to state,
                "item_race_id" to raceId,
                "item_three_first" to threeItemFirstValue,
                "position" to pos,
                "header_race_training" to headerTraining
            )
        }
    }
}
