/*
 * The listener goes on the row's root view tree. kind only selects the binding cast, and any kind
 * other than 0 is treated as a header.
 */
package app.race

import android.text.TextUtils
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.binding.HeaderTrainingTimeBinding
import app.binding.RaceRowBinding

/**
 * Once the row is laid out, lets a race name that does not fit scroll sideways (marquee) instead
 * of being cut. Kind 0 is a race row (RaceRowBinding), kind 1 a training tab header
 * (HeaderTrainingTimeBinding). Runs once: the listener removes itself on the first layout.
 */
class ScrollLayoutListener(
    private val binding: ViewDataBinding,
    private val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed before anything else, so no later layout pass runs this again, including one
        // caused by the marquee change below.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val nameView: TextView = when (kind) {
            // A kind that does not match the binding's class throws ClassCastException here.
            0 -> (binding as RaceRowBinding).raceNameView
            else -> (binding as HeaderTrainingTimeBinding).raceNameView
        }
        // Only a name cut short on its first line starts scrolling.
        val layout = nameView.layout ?: return
        // getEllipsisCount(0) is above 0 only when the first line was shortened with an ellipsis.
        if (layout.lineCount > 0 && layout.getEllipsisCount(0) > 0) {
            nameView.ellipsize = TextUtils.TruncateAt.MARQUEE
            // -1 makes the marquee repeat without end.
            nameView.marqueeRepeatLimit = -1
            nameView.isSingleLine = true
            // A marquee only moves while the view is selected.
            nameView.isSelected = true
        }
    }
}
