/*
 * Holds static binding functions that write horse number colours, the last 3F time, a visibility
 * rule and a data analysis section into views. Each function reads only its arguments and writes
 * straight to the given view, so they can be called in any order.
 */
package galnovel.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.model.enums.WakubanLookup
import app.resources2.StringIds
import jp.co.welrefen.base.entity.SectionDataAnalysis
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.collapseview.DataAnalysisCollapseView

object GalnoVelBindingAdapters {

    /**
     * Shows the horse number on its gate colours (frame 1 to 8); an unknown frame keeps the
     * view's colours and shows only the number.
     */
    @JvmStatic
    fun bindHorseNumber(view: TextView, umaban: String?, frameNumber: Int?) {
        view.text = umaban
        // A null frameNumber becomes a null string, matches no palette, and leaves the view's
        // colours as they were.
        val palette = WakubanLookup.findByValue(frameNumber?.toString()) ?: return
        view.setBackgroundColor(ContextCompat.getColor(view.context, palette.backgroungColor))
        view.setTextColor(ContextCompat.getColor(view.context, palette.textColor))
    }

    /**
     * Shows the last 3F time in [view], or the "gone" text when the value is "0.0" or empty.
     */
    @JvmStatic
    fun setLast3fTime(
        last_3f_value: String?,
        view: TextView,
        mainContext: Context
    ) {
        // Only the exact strings "0.0" and "" count as gone; a value such as "0.00" or " " is
        // formatted like any other time.
        if ((last_3f_value == "0.0") or (last_3f_value == "")) {
            view.text = mainContext.getString(
                StringIds.text_string_format_horse_last3f_gone
            )
            return
        }
        view.text = String.format(
            mainContext.getString(StringIds.string_format_horse_start3f),
            last_3f_value
        )
    }

    @JvmStatic
    fun TextView.setVisibilityIfValid(
        postfix: String?,
        textWithPostfix: Int?
    ) {
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        if (textWithPostfix == null || postfix == null) {
            visibility = View.INVISIBLE
            return
        }

        // The view is hidden only when the number is below 40 and the postfix is blank: 39 with ""
        // hides it, 40 with "" shows it, and 10 with "x" shows it.
        if (textWithPostfix < 40 && postfix.isBlank()) {
            visibility = View.INVISIBLE
        } else {
            visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun bindDataAnalysis(
        collapseView: DataAnalysisCollapseView,
        dataAnalysis: SectionDataAnalysis?,
        bindingIsPremiumUser: Boolean
    ) {
        // A null dataAnalysis leaves whatever section the view already holds, and the premium flag
        // is set either way.
        dataAnalysis?.let {
            collapseView.setSectionDataAnalysis(it)
        }
        collapseView.setPremiumUser(bindingIsPremiumUser)
    }
}
