/*
 * A list adapter that works in one of three modes, picked by which constructor runs, and the mode
 * decides both the row layout it inflates and how each row is bound. Each constructor stores its
 * listener and sets kind, and createBinding and bindItem both switch on kind, so the items given
 * to the adapter must be the entity type for that mode. One highlighted row is tracked in
 * selectedPosition, and every bind compares it with the row's position. Row taps go to
 * TabClickHandler, which reads listener and selectedPosition back off this adapter and then
 * redraws it.
 */
package app.pelsatra

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.CymevoItemBinding
import app.binding.CymevoListBinding
import app.binding.RaceItemBinding
import app.obdemex.support.CymevoClickListener
import app.obdemex.support.CymevoListClickListener
import app.resources2.LayoutIds
import jp.co.welrefen.base.entity.Cymevo
import jp.co.welrefen.base.entity.CymevoList
import jp.co.welrefen.base.entity.Race
import solvoto.RaceItemActionHandler
import ui.binding.IndexedBindingAdapter

@Suppress("UNREACHABLE_CODE")
class TabAdapter : IndexedBindingAdapter {
    /**
     * Stored as Any, so TabClickHandler casts it back to the listener type that matches kind; each
     * constructor sets both together so they always agree.
     */
    val listener : Any
    /**
     * Starts at 0, so the first row is highlighted before any tap; it is written by selectPosition
     * and by TabClickHandler.
     */
    var selectedPosition = 0
    /**
     * 0 is feature, 1 is cymevo list, 2 is cymevo. bindItem maps these to handler kinds 0, 2 and
     * 3.
     */
    val kind :Int
    /**
     * The overload is chosen by the argument's static type, so passing a CymevoListClickListener
     * runs the second constructor and sets kind 1.
     */
    constructor(onFeatureClickListener:RaceItemActionHandler){
        listener = onFeatureClickListener
        kind = 0
    }
    constructor(onCymevoListClickListener:CymevoListClickListener) {
        listener = onCymevoListClickListener
        kind = 1
    }

    constructor(onCymevoClickListener:CymevoClickListener) {
        listener = onCymevoClickListener
        kind = 2
    }

    /**
     * The layout follows kind. Any kind other than 0 or 1 gets the cymevo tab layout.
     */
    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        when (kind) {
            0 -> {
                // attachToParent is false, so parent only supplies layout params and the view is
                // attached later by the list.
                val binding = DataBindingUtil.inflate<RaceItemBinding>(
                    app.util.a_2.c(parent, "parent"),
                    LayoutIds.item_tab_feature,
                    parent,
                    false,
                    DataBindingUtil.getDefaultComponent()
                )
                return binding
            }
            1 -> {
                val binding = DataBindingUtil.inflate<CymevoListBinding>(
                    app.util.a_2.c(parent, "parent"),
                    LayoutIds.item_tab_list_race,
                    parent,
                    false,
                    DataBindingUtil.getDefaultComponent()
                )
                return binding
            }
            else -> {
                val binding = DataBindingUtil.inflate<CymevoItemBinding>(
                    app.util.a_2.c(parent, "parent"),
                    LayoutIds.item_tab_race,
                    parent,
                    false,
                    DataBindingUtil.getDefaultComponent()
                )
                return binding
            }
        }
    }

    /**
     * The casts below throw ClassCastException if the binding or item does not match kind: Race
     * for 0, CymevoList for 1, Cymevo otherwise.
     */
    override fun bindItem(binding: ViewDataBinding, item: Any, position: Int) {
        when (kind) {
            0 -> {
                binding as RaceItemBinding
                item as Race
                binding.apply {
                    setRace(item)
                    // With selectedPosition 2, only the row at position 2 is bound as bold.
                    setBold(selectedPosition == position)
                    // A new handler is built on every bind with this row's item and position, so a
                    // recycled view always reports the item it currently shows.
                    root.setOnClickListener(TabClickHandler(this@TabAdapter,item,position,0))
                }
                return
            }
            1 -> {
                binding as CymevoListBinding
                item as CymevoList
                binding.apply {
                    setCymevoList(item)
                    setShowFlag(selectedPosition == position)
                    // Handler kind 2, not 1, because TabClickHandler numbers cymevo list tabs 2.
                    root.setOnClickListener(TabClickHandler(this@TabAdapter,item,position,2))
                }
                return
            }
            else -> {
                binding as CymevoItemBinding
                item as Cymevo
                binding.apply {
                    setSelectItem(item)
                    setSelectedFlag(selectedPosition == position)
                    // Kind 3 reaches the else branch of TabClickHandler, which treats the item as
                    // a Cymevo.
                    root.setOnClickListener(TabClickHandler(this@TabAdapter,item,position,3))
                }
                return
            }
        }
    }

    /**
     * Both branches do the same thing for every kind: empty items and redraw all rows, while
     * selectedPosition keeps its old value.
     */
    fun clear(){
        when (kind) {
            1 -> {
                items.clear()
                notifyDataSetChanged()
                return
            }
            else -> {
                items.clear()
                notifyDataSetChanged()
                return
            }
        }
    }
    /**
     * Every row is redrawn so both the old and the new highlight change; moving from 1 to 3
     * unbolds row 1 and bolds row 3.
     */
    fun selectPosition(position :Int){
        when (kind) {
            0 -> {
                this.selectedPosition = position
                notifyDataSetChanged()
                return
            }
            else -> {
                this.selectedPosition = position
                notifyDataSetChanged()
                return
            }
        }
    }
}
