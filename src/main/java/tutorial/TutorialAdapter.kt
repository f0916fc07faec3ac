/*
 * Backs a four-page tutorial pager: each page inflates the tutorial item layout, and its position
 * is the only value bound to it.
 */
package tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTutorialBinding
import app.resources2.LayoutIds

class TutorialAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // Fixed page count; positions 0 to 3 match the four view events logged in
        // TutorialPageChangeListener.
        return 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as TutorialViewHolder
        itemHolder.binding.value = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemTutorialBinding>(
            LayoutInflater.from(
                parent.context
            ), LayoutIds.item_tutorial, parent, false
        )
        return TutorialViewHolder(
            binding
        )
    }
}
