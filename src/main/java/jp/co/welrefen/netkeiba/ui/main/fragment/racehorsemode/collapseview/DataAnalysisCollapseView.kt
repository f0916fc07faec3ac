/*
 * A collapsible section view. Its body binding is inflated into the header binding's llBody
 * container, so hiding llBody hides the whole body. Layout attributes set the body flags and the
 * header title at construction. After that, callers pass data through dataRaceItem and
 * setSectionDataAnalysis, and open or close the body with setExpandView.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.collapseview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.analysis.BettingItem
import app.analysis.FilterFlagListener as ExpandListener
import app.binding.RaceDataAnalysisBinding
import app.binding.SectionAnalysisBinding
import app.resources2.DrawableIds
import app.resources2.StyleableIds
import jp.co.welrefen.base.entity.DataRaceItem
import jp.co.welrefen.base.entity.SectionDataAnalysis
import util.FragmentUtils

class DataAnalysisCollapseView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), BettingItem {

    private val sectionBinding: SectionAnalysisBinding

    /** The section header (title, chevron and the body container), toggled by its click listener. */
    val binding: SectionAnalysisBinding
        get() = sectionBinding
    private val bodyBinding: RaceDataAnalysisBinding

    private var expandListener: ExpandListener? = null

    /** Told the new state when the section is opened or closed by a tap. */
    val toggleListener: ExpandListener?
        get() = expandListener

    init {
        // This binding is inflated and attached to this view first, because the body binding needs
        // its llBody as a parent.
        sectionBinding = SectionAnalysisBinding.inflate(LayoutInflater.from(context), this, true)

        bodyBinding = RaceDataAnalysisBinding.inflate(LayoutInflater.from(context), sectionBinding.llBody, true)

        context.obtainStyledAttributes(attrs, StyleableIds.DataAnalysisCollapseView).let {
            val title = it.getString(StyleableIds.DataAnalysisCollapseView_cv_title) ?: ""

            // The flags are passed on as read: cv_last_item goes to setIsFavorite, cv_fist_color
            // to setIsExpanded and cv_middle_item to setIsNotified. Each defaults to false, and a
            // missing title becomes an empty string.
            val isFavorite = it.getBoolean(StyleableIds.DataAnalysisCollapseView_cv_fist_color, false)
            val rate = it.getBoolean(StyleableIds.DataAnalysisCollapseView_cv_last_item, false)
            val recovery = it.getBoolean(StyleableIds.DataAnalysisCollapseView_cv_middle_item, false)

            bodyBinding.apply {
                setIsFavorite(rate)
                setIsExpanded(isFavorite)
                setIsNotified(recovery)
            }

            // The inner list takes no part in nested scrolling with whatever container holds this
            // section.
            bodyBinding.recyclerView2.isNestedScrollingEnabled = false

            sectionBinding.apply {
                setTitle(title)

                setSectionStyle(this@DataAnalysisCollapseView)
            }
        }

        Pair(false, false)
    }

    /**
     * The item, null included, goes to the body binding before the backing field is stored.
     */
    var dataRaceItem: DataRaceItem? = null
        set(value) {
            bodyBinding.setRaceItem(value)
            field = value
        }

    /**
     * The first value asks for an open body and the second for animation. When animating,
     * FragmentUtils.expand runs only if llBody is GONE, so a repeat call on an open section does
     * not restart it. Closing always hides the body at once, without animation. Example: (true,
     * false) shows llBody directly and sets the up chevron.
     */
    fun setExpandView(expanded: Pair<Boolean, Boolean>) {
        val isExpand = expanded.first
        val isAnim = expanded.second

        if (isExpand) {
            if (isAnim) {
                if (sectionBinding.llBody.visibility == View.GONE) FragmentUtils.expand(sectionBinding.llBody, true)
            } else {
                sectionBinding.llBody.visibility = View.VISIBLE
            }

            sectionBinding.iconView.setImageResource(DrawableIds.ic_chevron_up)
        } else {
            sectionBinding.llBody.visibility = View.GONE
            sectionBinding.iconView.setImageResource(DrawableIds.ic_chevron_down)
        }
    }

    fun setFirstItem(wrong: Boolean) {
        sectionBinding.setHighlighted(wrong)
    }

    /**
     * This only stores the listener for toggleListener, and nothing in this class calls it; null
     * clears it.
     */
    fun setOnExpandListener(listener: ExpandListener?) {
        expandListener = listener
    }

    fun setPremiumUser(user: Boolean) {
        sectionBinding.setExpanded(user)
    }

    /**
     * The same object feeds both the header binding and the body binding.
     */
    fun setSectionDataAnalysis(sectionDataAnalysis: SectionDataAnalysis) {
        sectionBinding.setSectionData(sectionDataAnalysis)
        bodyBinding.setAnalysis(sectionDataAnalysis)
    }

    fun setThreeItem(premiumFlg: Boolean) {
        bodyBinding.setIsShowAll(premiumFlg)
    }
}
