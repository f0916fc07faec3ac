/*
 * Holds the inflated tutorial item binding so the adapter can set its value.
 */
package tutorial

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTutorialBinding

class TutorialViewHolder(
    val binding: ItemTutorialBinding
) : RecyclerView.ViewHolder(binding.root)
