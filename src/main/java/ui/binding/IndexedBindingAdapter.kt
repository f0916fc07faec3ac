/*
 * Works like BaseBindingAdapter, but subclasses receive the binding, the item and its position.
 * Binding cannot be overridden per holder, since onBindViewHolder is final.
 */
package ui.binding

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class IndexedBindingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any>()

    final override fun getItemCount(): Int = items.size

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder as BindingViewHolder
        bindItem(holder.binding, items[i], i)
        // Pending bindings run immediately so the row is laid out with its item's data.
        holder.binding.executePendingBindings()
    }

    abstract fun createBinding(parent: ViewGroup): ViewDataBinding

    abstract fun bindItem(v: ViewDataBinding, item: Any, i: Int)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(createBinding(parent))
    }

}
