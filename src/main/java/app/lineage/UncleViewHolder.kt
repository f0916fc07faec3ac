/*
 * Keeps a row's BrotherBaseBinding typed as ViewDataBinding; UncleAdapter casts it back before
 * binding.
 */
package app.lineage

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.BrotherBaseBinding

class UncleViewHolder(binding: BrotherBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    val binding: ViewDataBinding = binding
}
