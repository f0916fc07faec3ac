/*
 * Binds RaceResult items into RaceResultItemBinding rows and applies the five constructor settings
 * the same way to every row. Callers fill pendingItems and then call commitItems, which replaces
 * the adapter's items with them and sets dataUpdated, so nothing new is shown before that call.
 * Each bind also sends the row's click to listener. It builds three text lines, each a value plus
 * a formatted postfix, and turns null fields into empty strings.
 */
package galnovel.ui

import app.binding.RaceResultItemBinding
import app.resources2.StringIds
import jp.co.welrefen.base.entity.RaceResult
import kotlinx.coroutines.internal.f_2
import app.util.a_2
import ui.binding.BaseBindingAdapter
import ui.binding.BindingViewHolder
import android.view.ViewGroup

class GalnoVelAdapter(

    private val highlighted: Boolean,

    val listener: GalnoVelItemListener,

    private val label: String?,

    private val showBadge: Boolean,

    private val showArrow: Boolean

    ) : BaseBindingAdapter() {

    /**
     * A staging list whose changes reach the screen only when commitItems copies it.
     */
    val pendingItems = mutableListOf<RaceResult>()

    /**
     * Set to true by commitItems and never cleared in this class.
     */
    var dataUpdated = false

    override fun createBinding(parent: ViewGroup) =
        RaceResultItemBinding.inflate(a_2.c(parent, "parent"), parent, false)

    override fun bindItem(holder: BindingViewHolder, item: Any) {
        // Any item that is not a RaceResult throws ClassCastException here.
        val raceResult = item as RaceResult
        (holder.binding as RaceResultItemBinding).showBadge = showBadge
        val binding = holder.binding as RaceResultItemBinding
        binding.raceName = label
        // The binding's highlighted variable comes from showArrow, while the highlighted
        // constructor flag only picks the two numbers below.
        binding.highlighted = showArrow
        if (!highlighted) {
            binding.oddsValue = 1.0f
            binding.rankValue = 0.9f
        } else {
            binding.oddsValue = 2.9f
            binding.rankValue = 1.1f
        }
        binding.raceResult = raceResult
        // The listener is set on every bind so that the lambda captures this row's raceResult;
        // otherwise a recycled view would report the item it showed before.
        binding.rowThree.setOnClickListener {
            listener.onItemClicked(raceResult)
        }
        val context = holder.itemView.context
        binding.commentView.setTextWithPostfix(
            raceResult.jockeyName.orEmpty(),
            context.getString(
                StringIds.string_format_horse_futan,
                raceResult.futan.orEmpty()
            )
        )
        binding.remarkView.setTextWithPostfix(
            raceResult.winHorseName.orEmpty(),
            context.getString(
                StringIds.string_format_horse_time_diff,
                raceResult.timeDiff.orEmpty()
            )
        )
        // The first call below runs only when both tuuka and disadvantage are null or blank; for
        // example, tuuka "3-3" with no disadvantage takes the second call.
        val tuukaIsBlank = raceResult.tuuka.isNullOrBlank()
        val disadvantageIsBlank = raceResult.disadvantage.isNullOrBlank()
        if (tuukaIsBlank && disadvantageIsBlank) {
            f_2.G(binding.nameView)
        } else {
            f_2.D0(binding.nameView)
        }
        // When disadvantage is blank the postfix is "", so only the tuuka text remains.
        binding.nameView.setTextWithPostfix(
            raceResult.tuuka.orEmpty(),
            if (disadvantageIsBlank) "" else context.getString(
                StringIds.text_disadvantage,
                raceResult.disadvantage
            )
        )
    }

    /**
     * Moves pendingItems into items and redraws the whole list, since both the rows already shown
     * and the count may change.
     */
    fun commitItems() {
        items.clear()
        items.addAll(pendingItems)
        dataUpdated = true
        notifyDataSetChanged()
    }
}
