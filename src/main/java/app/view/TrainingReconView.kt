/*
 * Static binding helpers, marked @JvmStatic so Java callers reach them as plain static methods.
 * Each sets one view property from the row's values and keeps no state.
 */
package app.view

import android.view.View
import android.widget.TextView
import app.resources2.DrawableIds

/**
 * Binding helpers of one training row (ContentTrainingItemBinding): rank backgrounds of the rate
 * and lap cells, the evaluation block and the expanded state.
 */
object TrainingReconView {

    /** Marks the view selected while its row is expanded, so selector backgrounds follow it. */
    @JvmStatic
    fun bindExpanded(view: View, expanded: Boolean) {
        view.isSelected = expanded
    }

    /** Rank "1" to "3" get their own background; anything else, null included, the default. */
    @JvmStatic
    fun bindRate(view: View, rate: String?) {
        // The match is exact on the string, so " 1" or "01" fall through to the default
        // background.
        view.setBackgroundResource(
            when (rate) {
                "1" -> DrawableIds.background_result_training_1
                "2" -> DrawableIds.background_result_training_2
                "3" -> DrawableIds.background_result_training_3
                else -> DrawableIds.background_result_training_default
            }
        )
    }

    /** Shows the lap time, on the background of the lap's rank. */
    @JvmStatic
    fun bindLap(view: TextView, lap: String?, time: String?) {
        view.text = time
        // The lap's rank, not its time, picks the background; a null time leaves the text empty.
        bindRate(view, lap)
    }

    /** The evaluation block is shown only when it has a comment or a value. */
    @JvmStatic
    fun bindHyoka(view: View, comment: String?, value: String?, isValueRow: Boolean) {
        // Whitespace-only values count as empty, so "  " and "" together hide the block;
        // isValueRow does not affect the result.
        val hasContent = !comment.isNullOrBlank() || !value.isNullOrBlank()
        view.visibility = if (hasContent) View.VISIBLE else View.GONE
    }

    /** Shows the evaluation value. */
    @JvmStatic
    fun bindHyokaValue(view: TextView, value: String?) {
        // Unlike styleText, a blank value does not hide the view here.
        view.text = value
    }

    /** A blank value hides its text view. */
    @JvmStatic
    fun styleText(view: TextView, text: String?) {
        // Only the visibility changes; the text itself is not set here.
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
