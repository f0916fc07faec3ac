/*
 * Binds Brother entities shown as uncles into RecyclerView rows using data binding. Callers fill
 * the public uncles list. On each bind, tvTitle gets a listener that opens a page keyed by the
 * horse id, and tvSubtitle gets one keyed by the winning race id.
 */
package app.lineage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BrotherBaseBinding
import jp.co.welrefen.base.entity.Brother
import app.resources2.LayoutIds

class UncleAdapter(val listener: UncleItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by position when binding; changes made to it are not announced to RecyclerView unless
     * the caller also calls a notify method.
     */
    val uncles = arrayListOf<Brother>()

    override fun getItemCount(): Int {
        return uncles.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe only because onCreateViewHolder creates nothing but UncleViewHolder. Its binding is
        // stored as ViewDataBinding and is cast back to BrotherBaseBinding here.
        val bindingHolder = holder as UncleViewHolder

        val binding = bindingHolder.binding as BrotherBaseBinding
        val uncle = uncles[position]

        binding.setBrother(uncle)

        // Listeners are rebuilt on every bind, so a recycled row never keeps a listener tied to
        // the uncle it showed before.
        binding.tvTitle.setOnClickListener(
            UncleClickListener(
                this,
                uncle,
                UncleClickListener.FIRST
            )
        )

        binding.tvSubtitle.setOnClickListener(
            UncleClickListener(
                this,
                uncle,
                UncleClickListener.SECOND
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row layout is rv_item_lineage_uncle; attachToParent is false because RecyclerView
        // attaches rows itself.
        val binding = DataBindingUtil.inflate<BrotherBaseBinding>(LayoutInflater.from(parent.context),
            LayoutIds.rv_item_lineage_uncle, parent, false)
        return UncleViewHolder(
            binding
        )
    }


}
