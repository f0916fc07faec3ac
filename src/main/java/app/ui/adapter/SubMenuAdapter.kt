package app.ui.adapter

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.AbstractStringFlagBinding
import app.racetable.RaceTableScrollHelper
import app.resources2.LayoutIds
import app.util.a_2
import ui.binding.IndexedBindingAdapter

/**
 * Strings in a sub menu; the row at selectedPosition is drawn flagged.
 */
class SubMenuAdapter constructor(
    onSubMenuClickListener: RaceTableScrollHelper
) : IndexedBindingAdapter() {

    /**
     * Stored under the listener type but cast back to RaceTableScrollHelper in
     * setSelectedPosition.
     */
    @JvmField
    val listener: ScrollListener = onSubMenuClickListener

    @JvmField
    var selectedPosition: Int = 0
    @JvmField
    var lastSelection: Int? = null

    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        return DataBindingUtil.inflate(
            a_2.c(parent, "parent"),
            LayoutIds.item_sub_menu,
            parent,
            false,
            DataBindingUtil.getDefaultComponent()
        ) as AbstractStringFlagBinding
    }

    override fun bindItem(binding: ViewDataBinding, item: Any, pos: Int) {
        (binding as AbstractStringFlagBinding).run {
            setValue(item as String)
            // Only the selected row is flagged.
            setFlag(selectedPosition == pos)
            // A tap selects the row: it is flagged and scrolled to the middle.
            root.setOnClickListener { setSelectedPosition(pos) }
        }
    }

    fun setSelectedPosition(position: Int) {
        // Reselecting the current row does nothing: no scroll, no redraw.
        if (selectedPosition == position) return
        selectedPosition = position
        (listener as RaceTableScrollHelper).scrollToPosition(position)
        // Full redraw so both the old and new rows update their flag.
        notifyDataSetChanged()
    }

    /** Selects the tab at [position] (a NewsTab value), as a tap on its row does. */
    fun selectTab(position: Int) {
        setSelectedPosition(position)
    }

    /** The selected row; setting it selects like [setSelectedPosition]. */
    var currentPosition: Int
        get() = selectedPosition
        set(value) = setSelectedPosition(value)
}
