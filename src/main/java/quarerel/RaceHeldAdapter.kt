/*
 * Binds each race of a horizontal row to its item layout and sends taps on the item's root view to
 * the listener's clickOnRace. Every item gets an equal share of the parent's width, worked out
 * from the list size when the view is created.
 */
package quarerel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.CymevoBinding2
import app.resources2.LayoutIds
import jp.co.welrefen.base.entity.Cymevo
import ui.binding.BaseBindingAdapter
import ui.binding.BindingViewHolder

class RaceHeldAdapter(
    val itemListener: WeekHeldListener
) : BaseBindingAdapter() {
    override fun bindItem(holder: BindingViewHolder, item: Any) {
        val cymevo = item as Cymevo

        (holder.binding as CymevoBinding2).setCymevo(cymevo)
        (holder.binding as CymevoBinding2).root.setOnClickListener { itemListener.clickOnRace(cymevo) }
        holder.setIsRecyclable(false)
    }

    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        val binding =
            DataBindingUtil.inflate<CymevoBinding2>(
                LayoutInflater.from(
                    parent.context
                ), LayoutIds.rv_item_held_of_week_race, parent, false
            )
        // 1件だけのときは2件分の幅で表示する
        var width = when (items.size) {
            // Width is used as a divisor: three races give each item a third of the parent, one
            // race gets half.
            1 -> 2
            else -> items.size
        }
        // Posted so the parent's measuredWidth is read after the view is created, not during
        // inflation.
        binding.root.post {
            val layoutParams = binding.root.layoutParams
            layoutParams.width = parent.measuredWidth / width
            binding.root.layoutParams = layoutParams
            binding.executePendingBindings()
        }

        return binding
    }
}
