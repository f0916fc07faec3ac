/*
 * Supplies the two pages of the main tab pager and looks up pages that FragmentStateAdapter has
 * already created.
 */
package ui.pager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.co.welrefen.netkeiba.ui.main.fragment.myshuushi.MyValremexFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment

class MainTabPagerAdapter(
    val fragmentManager: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        /**
         * getItemCount reports this, so createFragment is asked only for positions 0 and 1.
         */
        const val TAB_COUNT = 2
    }

    fun getFragmentAt(index: Int): Fragment? {
        // FragmentStateAdapter tags each fragment "f" plus its item id, which by default equals
        // the position, so index 1 looks for "f1". A page that has not been created yet yields
        // null.
        val fragmentTag = "f$index"
        val fragment = fragmentManager.findFragmentByTag(fragmentTag)
        if (fragment !is Fragment) return null
        return fragment
    }

    override fun getItemCount(): Int = TAB_COUNT

    override fun createFragment(position: Int): Fragment {
        // Position 0 is the race table and every other position is MyValremex; both fragments
        // receive their position as an argument.
        return if (position == 0) RaceTableFragment().apply { arguments = bundleOf("position" to position) }
        else MyValremexFragment().apply { arguments = bundleOf("position" to position) }
    }

}
