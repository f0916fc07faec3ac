/*
 * Keeps a row's BrotherInfoBinding2 typed as ViewDataBinding; BrotherAdapter casts it back before
 * binding.
 */
package app.lineage

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.BrotherInfoBinding2

class BrotherViewHolder(binding: BrotherInfoBinding2) : RecyclerView.ViewHolder(binding.root) {
    val binding: ViewDataBinding = binding
}
