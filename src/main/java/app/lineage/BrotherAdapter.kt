/*
 * Binds Brother entities into RecyclerView rows using data binding. Callers fill the public
 * brothers list. On each bind, two click listeners are set: the title opens a page keyed by the
 * horse id, and the subtitle opens one keyed by the winning race id.
 */
package app.lineage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BrotherInfoBinding2
import jp.co.welrefen.base.entity.Brother
import app.resources2.LayoutIds

class BrotherAdapter(val listener: BrotherItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by position in onBindViewHolder; editing it does not notify the RecyclerView, so a
     * notify call is needed after changes.
     */
    val brothers = arrayListOf<Brother>()

    override fun getItemCount(): Int {
        return brothers.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates BrotherViewHolder. The holder
        // keeps its binding as ViewDataBinding, so the binding is cast back to
        // BrotherInfoBinding2.
        val bindingHolder = holder as BrotherViewHolder

        val binding = bindingHolder.binding as BrotherInfoBinding2
        val brother = brothers[position]

        binding.setBrother(brother)

        // Fresh listeners are made on every bind, so a recycled row drops its old ones and clicks
        // always use the brother now at this position.
        binding.title.setOnClickListener(
            BrotherClickListener(
                this,
                brother,
                BrotherClickListener.FIRST
            )
        )

        binding.subtitle.setOnClickListener(
            BrotherClickListener(
                this,
                brother,
                BrotherClickListener.SECOND
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = DataBindingUtil.inflate<BrotherInfoBinding2>(LayoutInflater.from(parent.context),
            LayoutIds.rv_item_lineage_brother, parent, false)
        return BrotherViewHolder(
            binding
        )
    }


}
