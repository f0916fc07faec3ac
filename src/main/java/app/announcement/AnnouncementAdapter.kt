/*
 * Binds announcement details into one of two row layouts, picked once by which listener the
 * adapter was built with. Callers feed it through setAnnouncement, which replaces the item list,
 * records the announcement's count in total and redraws. Each bind then shows or hides the row
 * text depending on total, and attaches an ItemClickListener carrying the adapter and the item.
 * Since total is only set by setAnnouncement, rows bound before that call stay hidden.
 */
package app.announcement

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.AnnouncementBinding
import app.binding.InformationLorreLorBinding
import app.slidetop.AnnouncementListener
import jp.co.welrefen.base.entity.Announcement
import jp.co.welrefen.base.entity.AnnouncementDetailt
import ui.binding.BaseBindingAdapter
import ui.binding.BindingViewHolder

// viewType 0 shows race top information rows, viewType 1 shows announcement rows.
class AnnouncementAdapter private constructor(
    private val viewType: Int,
    val listener: Any
) :
    BaseBindingAdapter() {

    /**
     * An AnnouncementListener selects viewType 1, the announcement layout.
     */
    constructor(listener: AnnouncementListener) : this(1, listener)

    /**
     * A LorreLorInfoListener selects viewType 0, the information row layout.
     */
    constructor(listener: LorreLorInfoListener) : this(0, listener)

    /**
     * Any item that is not an AnnouncementDetailt makes this cast throw.
     */
    override fun bindItem(holder: BindingViewHolder, item: Any) {
        bindItem(holder, item as AnnouncementDetailt)
    }

    /**
     * Only viewType 0 gets the information layout; every other value falls to the announcement
     * layout.
     */
    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> InformationLorreLorBinding.inflate(
                inflater,
                parent,
                false
            )
            else -> AnnouncementBinding.inflate(
                inflater,
                parent,
                false
            )
        }
    }

    /**
     * A count of zero hides every row even when details are present. For example, count 0 with
     * three details still binds three rows, all GONE.
     */
    private var total: Int = 0
    fun bindItem(holder: BindingViewHolder, item: AnnouncementDetailt) {
        when (viewType) {
            0 -> {
                val binding = holder.binding as InformationLorreLorBinding
                if (total != 0) {
                    binding.informationText.visibility =
                        View.VISIBLE
                    binding.informationText.text = item.title
                } else
                    binding.informationText.visibility = View.GONE
                // The click listener gets 0 as its first argument here and 7 in the announcement
                // branch.
                binding.root.setOnClickListener(ItemClickListener(0, this, item))
            }
            else -> {
                val binding = holder.binding as AnnouncementBinding
                if (total != 0) {
                    binding.announcementLayout.visibility =
                        View.VISIBLE
                    binding.announcementText.text = item.title
                } else
                    binding.announcementLayout.visibility = View.GONE
                binding.root.setOnClickListener(ItemClickListener(7, this, item))
            }
        }
    }

    fun setAnnouncement(announcement: Announcement) {
        items.clear()
        // A null count becomes 0, so all rows bound afterwards are hidden.
        total = announcement.count ?: 0
        // A null detail list leaves the list empty after the clear above.
        announcement.announcementDetailt?.let { items.addAll(it) }
        notifyDataSetChanged()
    }
}
