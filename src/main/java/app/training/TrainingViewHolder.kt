/*
 * Holds a data binding so the adapter can cast it back to the row's binding type.
 */
package app.training

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class TrainingViewHolder(
    val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root)
