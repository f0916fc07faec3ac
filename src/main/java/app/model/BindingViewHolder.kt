/*
 * Wraps a data-binding object as a RecyclerView view holder whose item view is the binding's root.
 */
package app.model

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(
    val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root)
