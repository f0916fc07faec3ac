/*
 * Shows training times in a RecyclerView as one header row followed by content rows: all given
 * items in full mode, or only the first in short mode. setData fills items and stores the header
 * and selection flag. Position 0 binds the stored header object, and later positions bind items
 * entries as ContentTraining. Clicks on the header row or its race name go through ClickListener
 * to onHeaderClick or onContentClick.
 */
package app.training

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentTrainingBindingBase
import app.binding.HeaderTrainingTimeBinding
import app.resources2.LayoutIds
import jp.co.welrefen.base.entity.ContentTraining
import jp.co.welrefen.base.entity.HeaderRaceTraining
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.ContentSection as TrainingItemType

class TrainingTimeAdapter(
    val isFullList: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Slot 0 only reserves the header row and is never bound. For data [a, b] in full mode, items
     * becomes [a, a, b], so positions 1 and 2 show a and b.
     */
    val items: MutableList<Any?> = mutableListOf()
    var header: HeaderRaceTraining? = null
    var refreshJob: Job? = null
    var showFlag: Boolean? = null
    /**
     * Set only in short mode, from header.isCurrentHeader, and shown as the hint on content rows;
     * full mode keeps the earlier value.
     */
    var hasMore = false

    var onHeaderClick: (id: String) -> Unit = {}
    var onContentClick: (id: String) -> Unit = {}

    fun setData(data: List<Any?>?, header: HeaderRaceTraining?, showFlag: Boolean?) {
        // Empty or null data, or a null header, leaves the earlier contents in place and sends no
        // change notification.
        if (data.isNullOrEmpty() || header == null) return
        this.header = header
        this.showFlag = showFlag
        items.clear()
        items.add(data[0])
        if (isFullList) items.addAll(data)
        else {
            // Short mode shows a single content row, the first item.
            items.add(data[0])
            hasMore = header.isCurrentHeader
        }
        notifyDataSetChanged()
    }
    override fun getItemCount()= items.size
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return TrainingItemType.HEADER.value
        return TrainingItemType.CONTENT.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as TrainingViewHolder
        if (position == 0) {
            val binding = vh.binding as HeaderTrainingTimeBinding
            binding.header = header
            binding.isSelected = showFlag
            // The job waits 200 ms, then adds a ScrollLayoutListener on the main thread; each
            // header bind starts a new job, and only the latest one is kept in refreshJob.
            refreshJob = GlobalScope.launch {
                waitForLayout(binding)
            }
            binding.rootLayout.setOnClickListener(ClickListener(this, 0))
            binding.raceNameView.setOnClickListener(ClickListener(this, 1))
        } else {
            val content = items[position] as ContentTraining
            val binding = vh.binding as ContentTrainingBindingBase
            binding.setContentTraining(content)
            binding.setExpanded(isFullList)
            binding.setHasHint(hasMore)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: TrainingViewHolder
        // View types come from ContentSection values, as in getItemViewType, so position 0 always
        // gets the HEADER binding that onBindViewHolder casts to.
        if (viewType == TrainingItemType.HEADER.value) {
            val binding = DataBindingUtil.inflate<HeaderTrainingTimeBinding>(
                layoutInflater, LayoutIds.rv_header_training_time, parent, false
            )
            viewHolder = TrainingViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ContentTrainingBindingBase>(
                layoutInflater, LayoutIds.rv_content_training_time, parent, false
            )
            viewHolder = TrainingViewHolder(binding)
        }
        return viewHolder
    }
}
