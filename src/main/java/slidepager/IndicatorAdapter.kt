/*
 * The host sets count and selectedPosition and then notifies the adapter, which stores nothing
 * else. Every dot is the same grey circle, and only alpha tells them apart.
 */
package slidepager

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Dots under the headline pager: one per headline (count), the one at selectedPosition drawn
 * opaque.
 */
class IndicatorAdapter(val listener: IndicatorListener) : RecyclerView.Adapter<IndicatorAdapter.DotHolder>() {
    var count: Int = 0
    var selectedPosition: Int = 0

    class DotHolder(val dot: ImageView) : RecyclerView.ViewHolder(dot)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DotHolder {
        val density = parent.resources.displayMetrics.density
        /**
         * Example: at density 2.0 a dot is 16 px wide with 6 px margins on each side. At 2.75 it
         * is 22 px wide with 8 px margins (8.25 truncated).
         */
        val size = (8 * density).toInt()
        val dot = ImageView(parent.context)
        dot.layoutParams = ViewGroup.MarginLayoutParams(size, size).apply {
            val margin = (3 * density).toInt()
            setMargins(margin, 0, margin, 0)
        }
        dot.setImageDrawable(GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // The colour literal is a Long in Kotlin, so toInt() is needed for setColor.
            setColor(0xFF888888.toInt())
        })
        return DotHolder(dot)
    }

    override fun onBindViewHolder(holder: DotHolder, position: Int) {
        // A selectedPosition outside 0 until count leaves every dot dim.
        holder.dot.alpha = if (position == selectedPosition) 1.0f else 0.3f
    }

    override fun getItemCount(): Int = count
}
