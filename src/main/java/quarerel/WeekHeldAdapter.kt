/*
 * Shows one row per held week, each with a horizontal list of races drawn by a new RaceHeldAdapter
 * on every bind. setHeldOfWeeks keeps the weeks near the first one and refreshes the rows;
 * bindItem then fills each row's inner list from that week's cymevo. All inner lists share one
 * view pool, and one listener handles race taps in every row.
 */
package quarerel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CymevoListBindingBase
import app.resources2.LayoutIds
import jp.co.welrefen.base.entity.CymevoList
import jp.co.welrefen.base.entity.CymevoResult
import java.text.SimpleDateFormat
import kotlin.math.roundToInt
import ui.binding.BaseBindingAdapter
import ui.binding.BindingViewHolder

class WeekHeldAdapter(
    val itemListener: WeekHeldListener
) : BaseBindingAdapter() {

    /**
     * Shared by every inner recycler, so race item views can move between rows.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun bindItem(holder: BindingViewHolder, item: Any) {
        val cymevoList = item as CymevoList

        val manager = LinearLayoutManager(
            (holder.binding as CymevoListBindingBase).cymevoRecycler.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        val adapter = RaceHeldAdapter(itemListener)
        (holder.binding as CymevoListBindingBase).cymevoRecycler.layoutManager = manager
        (holder.binding as CymevoListBindingBase).cymevoRecycler.adapter = adapter
        (holder.binding as CymevoListBindingBase).cymevoRecycler.setRecycledViewPool(
            recycledViewPool
        )
        // A null or empty cymevo list leaves the inner recycler showing no items.
        cymevoList.cymevo?.let {
            if (it.isNotEmpty()) {
                // The adapter is filled before its views are laid out, so
                // RaceHeldAdapter.createBinding reads the week's full race count when sizing
                // items.
                adapter.items.clear()
                adapter.items.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }

        (holder.binding as CymevoListBindingBase).setCymevoList(cymevoList)
        holder.setIsRecyclable(false)
    }

    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate<CymevoListBindingBase>(
            LayoutInflater.from(
                parent.context
            ), LayoutIds.rv_item_held_of_week, parent, false
        )
    }

    /**
     * Shows the weeks of a CymevoResult that start less than 7 days after its first week. A null
     * or empty list keeps the rows shown; an unparsable date drops that week.
     */
    fun setHeldOfWeeks(heldOfWeeks: Any) {
        val weeks = (heldOfWeeks as CymevoResult).cymevoList
        if (weeks.isNullOrEmpty()) return
        val format = SimpleDateFormat("yyyyMMdd")
        val firstDate = weeks[0].cymevoDate ?: String()
        // An unparsable first date makes every filter call throw, so all rows are cleared.
        items.clear()
        items.addAll(weeks.filter {
            try {
                // Whole days from the first week: the long division truncates before roundToInt,
                // so 6.9 days count as 6 and pass, a week exactly 7 days later fails, and the
                // first week itself gives 0 and is kept.
                val start = format.parse(firstDate)!!
                ((format.parse(it.cymevoDate ?: String())!!.time - start.time) / 86400000L).toDouble().roundToInt() < 7
            } catch (e: Exception) {
                false
            }
        })
        notifyDataSetChanged()
    }

}
