/*
 * Supplies one RaceFragment per entry in items, passing only its position under "DATA"; the
 * entries themselves are not passed. The items list decides only how many pages exist.
 */
package app.race

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import jp.co.welrefen.netkeiba.ui.modules.obdemex.RaceFragment

class RacePagerAdapter(
        val context: Context,
        fm: FragmentManager
) : FragmentStatePagerAdapter(
        fm,
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    val items = ArrayList<Any>()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment =
            RaceFragment().apply {
                this.arguments = Bundle().apply {
                    putInt("DATA", position)
                }
            }

    /**
     * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so fragments get
     * fresh positions after items change.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
