/*
 * Each page is a freshly inflated binding root that also serves as the page's key object, with a
 * click listener bound to its own headline. destroyItem just removes that view.
 */
package slidepager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.announcement.ItemClickListener as PageClickListener
import app.binding.HeadlineDetailBinding
import jp.co.welrefen.base.entity.HeadlineDetail
import jp.co.welrefen.netkeiba.R

/**
 * Endless pager adapter of the slide top headlines: the page count is effectively unbounded and a
 * position maps to items[position % items.size], so the pager can be started deep inside the range
 * and scrolled both ways.
 */
class HeadlineViewHolder(val context: Context, val fragment: ItemClickListener) : PagerAdapter() {
    val items: ArrayList<HeadlineDetail> = ArrayList()

    /**
     * Returning 0 for an empty list keeps instantiateItem's modulo from dividing by zero.
     */
    override fun getCount(): Int = if (items.isEmpty()) 0 else Int.MAX_VALUE

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: HeadlineDetailBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_page_slide_top, container, false)
        // Example: with 5 headlines, position 1073741823 gives index 3 and position 1073741825
        // gives index 0.
        val headlineDetail = items[position % items.size]
        binding.setHeadlineDetail(headlineDetail)
        // Kind 8 selects the headline-page handling of the shared click listener, which receives
        // this adapter and the page's own headline.
        binding.root.setOnClickListener(PageClickListener(8, this, headlineDetail))
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    // Pages are rebuilt on notifyDataSetChanged, so a new headline list replaces the old pages.
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
