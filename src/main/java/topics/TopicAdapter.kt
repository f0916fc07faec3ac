/*
 * Binds Topic items into inflated TopicItemBinding rows. Each row's root click goes to an
 * ItemClickListener built with the constant 9, this adapter and the topic.
 */
package topics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.announcement.ItemClickListener
import app.binding.TopicItemBinding
import app.resources2.LayoutIds
import jp.co.welrefen.base.entity.Topic
import ui.binding.BaseBindingAdapter
import ui.binding.BindingViewHolder

class TopicAdapter(val onItemClick: TopicClickHandler) : BaseBindingAdapter() {
    override fun bindItem(viewHolder: BindingViewHolder, item: Any) {
        // The cast assumes every item given to this adapter is a Topic; any other type throws
        // ClassCastException.
        val topic = item as Topic
        (viewHolder.binding as TopicItemBinding).run {
            setTopic(topic)
            root.setOnClickListener(ItemClickListener(9,  this@TopicAdapter, topic))
        }
    }

    override fun createBinding(viewGroup: ViewGroup) =
        DataBindingUtil.inflate<TopicItemBinding>(LayoutInflater.from(viewGroup.context), LayoutIds.item_topic, viewGroup, false)
}
