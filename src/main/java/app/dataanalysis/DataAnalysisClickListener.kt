/*
 * Toggles a collapsible data-analysis section on tap: it takes the section view from the host
 * binding's sectionStyle, flips the body's visibility, swaps the chevron icon, and passes the new
 * open state to the section's toggle listener. A null sectionStyle makes the tap do nothing.
 */
package app.dataanalysis

import android.view.View
import app.binding.BettingItemBindingImpl
import androidx.core.view.isVisible
import app.resources2.DrawableIds
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.collapseview.DataAnalysisCollapseView
import ui.dataanalysis.DataAnalysisToggleListener

class DataAnalysisClickListener(val host: OnClickListenerCallback) : View.OnClickListener {

    override fun onClick(v: View) {
        (host as BettingItemBindingImpl).sectionStyle?.let {
            val dataAnalysisCollapseView = it as DataAnalysisCollapseView

            dataAnalysisCollapseView.binding.apply {
                val isOpen = llBody.visibility == View.VISIBLE
                llBody.isVisible = !isOpen
                // The icon shows down after closing and up after opening.
                iconView.setImageResource(if (isOpen) DrawableIds.ic_chevron_down else DrawableIds.ic_chevron_up)

                val dataAnalysisToggleListener = dataAnalysisCollapseView.toggleListener as DataAnalysisToggleListener?
                dataAnalysisToggleListener?.setFilterFlag(!isOpen)
            }
        }
    }
}
