/*
 * Base RecyclerView adapter that wraps each row's data binding in a BindingViewHolder and binds
 * items from its own list. Subclasses supply createBinding and bindItem. Callers who change items
 * must notify the adapter themselves.
 */
package ui.binding

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBindingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any>()

    final override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        holder as BindingViewHolder
        bindHolder(holder, i)
    }

    open fun bindHolder(h: BindingViewHolder, i: Int) {
        bindItem(h, items[i])
        // Applies the bindings now so the row shows the new item before layout.
        h.binding.executePendingBindings()
    }

    abstract fun createBinding(parent: ViewGroup): ViewDataBinding

    abstract fun bindItem(h: BindingViewHolder, item: Any)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(createBinding(parent))
    }

}
