/*
 * Binds each DataList item into an inflated DataListBinding. When boldFirst is set, the row at
 * adapter position 0 gets a bold title and the loading state, and every other row gets the default
 * typeface with loading cleared.
 */
package app.analysis

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.DataListBinding
import jp.co.welrefen.base.entity.DataList
import ui.binding.BaseBindingAdapter
import ui.binding.BindingViewHolder

class DataAnalysisAdapter : BaseBindingAdapter() {

    /**
     * Read on each bindHolder call, so changing it affects only rows bound after the change.
     */
    var boldFirst = false

    override fun bindItem(holder: BindingViewHolder, item: Any) {
        item as DataList
    }

    override fun createBinding(parent: ViewGroup) =
        DataListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    /**
     * Both branches set the typeface and the loading state, so a holder bound again at another
     * position keeps neither the bold title nor loading from its earlier binding.
     */
    override fun bindHolder(holder: BindingViewHolder, i: Int) {
        when {
            holder.adapterPosition == 0 && boldFirst -> {
                with(holder.binding as DataListBinding) {
                    setLoading(true)
                    titleView.typeface = Typeface.DEFAULT_BOLD
                }
            }
            else -> {
                (holder.binding as DataListBinding).setLoading(false)
                (holder.binding as DataListBinding).titleView.typeface = Typeface.DEFAULT
            }
        }
        with((holder.binding as DataListBinding)) {
            setDataList(items[i] as DataList)
            // Applies the new DataList to the views at once rather than waiting for the next
            // scheduled binding pass.
            executePendingBindings()
        }
    }
}
