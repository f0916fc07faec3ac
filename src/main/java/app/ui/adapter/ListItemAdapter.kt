/*
 * One adapter class serves four lists. Each public constructor fixes a view type from 0 to 3, and
 * that number then picks the layout in createBinding and the binding class and click handler in
 * bindItem and bindRaceLive. Types 0 and 1 bind date and race track items. Types 2 and 3 bind race
 * live items, with type 2 using the abroad layout. Every click listener is an ItemClickHandler
 * built from a distinct code, this adapter and the item, and the listener is stored untyped.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.AbstractOtherJyoItemBinding
import app.binding.OtherDateItemBinding
import app.binding.RaceLiveBinding3
import app.binding.RaceLiveBinding4
import app.obdemex.support.CymevoInfoClickListener
import app.racetable.OtherJyoSelectListener
import app.resources2.LayoutIds
import app.announcement.ItemClickListener as ItemClickHandler
import jp.co.welrefen.base.entity.OtherDateItem
import jp.co.welrefen.base.entity.OtherJyoItem
import jp.co.welrefen.base.entity.RaceLive
import app.util.a_2
import racelive.RaceLiveClickCallback
import racelive.RaceLiveItemListener
import ui.binding.BaseBindingAdapter
import ui.binding.BindingViewHolder

/**
 * Adapter shared by the date, race track and race live lists;
 * [viewType] selects the layout and the click handling.
 */
class ListItemAdapter private constructor(
    @JvmField val viewType: Int,
    @JvmField val listener: Any,
) : BaseBindingAdapter() {

    /**
     * Overload resolution on the listener's type fixes viewType; for example, passing an
     * OtherJyoSelectListener gives type 1, the race track list.
     */
    constructor(onItemDateClickListener: CymevoInfoClickListener) : this(0, onItemDateClickListener)
    constructor(onItemRaceTrackClickListener: OtherJyoSelectListener) : this(1, onItemRaceTrackClickListener)
    constructor(onRaceLiveAboardClickListener: RaceLiveItemListener) : this(2, onRaceLiveAboardClickListener)
    constructor(onRaceLiveClickListener: RaceLiveClickCallback) : this(3, onRaceLiveClickListener)

    /**
     * Inflates without attaching to parent, and the cast checks that the layout produced the
     * binding class that the bind methods later cast to.
     */
    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        return when (viewType) {
            0 -> DataBindingUtil.inflate(
                a_2.c(parent, "parent"),
                LayoutIds.popup_sort_date,
                parent,
                false,
                DataBindingUtil.getDefaultComponent()
            ) as OtherDateItemBinding
            1 -> DataBindingUtil.inflate(
                a_2.c(parent, "parent"),
                LayoutIds.popup_sort_race_track,
                parent,
                false,
                DataBindingUtil.getDefaultComponent()
            ) as AbstractOtherJyoItemBinding
            // Any viewType above 2 falls to the else branch and gets the race live layout.
            2 -> DataBindingUtil.inflate(
                a_2.c(parent, "parent"),
                LayoutIds.rv_item_race_live_abroad,
                parent,
                false,
                DataBindingUtil.getDefaultComponent()
            ) as RaceLiveBinding3
            else -> DataBindingUtil.inflate(
                a_2.c(parent, "parent"),
                LayoutIds.rv_item_race_live,
                parent,
                false,
                DataBindingUtil.getDefaultComponent()
            ) as RaceLiveBinding4
        }
    }

    /**
     * Casts the item and the binding by viewType, so items given to setItems must match the
     * adapter's type, or Kotlin's as throws a ClassCastException.
     */
    override fun bindItem(holder: BindingViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                (item as OtherDateItem).run {
                    (holder.binding as OtherDateItemBinding).setOtherDateItem(this)
                    (holder.binding as OtherDateItemBinding).container.setOnClickListener(
                        ItemClickHandler(2, this@ListItemAdapter, item)
                    )
                }
            }
            1 -> {
                (item as OtherJyoItem).run {
                    (holder.binding as AbstractOtherJyoItemBinding).setItem(this)
                    (holder.binding as AbstractOtherJyoItemBinding).containerLayout.setOnClickListener(
                        ItemClickHandler(3, this@ListItemAdapter, item)
                    )
                }
            }
            else -> {
                // Types 2 and 3 both bind a RaceLive, so they share one method that splits on
                // viewType again.
                bindRaceLive(holder, item as RaceLive)
            }
        }
    }

    fun bindRaceLive(holder: BindingViewHolder, item: RaceLive) {
        when (viewType) {
            2 -> {
                (holder.binding as RaceLiveBinding3).setRaceLive(item)
                (holder.binding as RaceLiveBinding3).root.setOnClickListener(
                    ItemClickHandler(5, this, item)
                )
            }
            else -> {
                (holder.binding as RaceLiveBinding4).setRaceLive(item)
                (holder.binding as RaceLiveBinding4).root.setOnClickListener(
                    ItemClickHandler(6, this, item)
                )
            }
        }
    }

    /**
     * Every branch does the same thing: it replaces the whole list and reports the entire data set
     * as changed. An empty list clears the adapter.
     */
    fun setItems(list: List<Any>) {
        when (viewType) {
            0 -> {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
            1 -> {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
            else -> {
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
        }

    }
}
