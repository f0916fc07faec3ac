package app.race.odds

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment
import kotlin.jvm.internal.Ref

/**
 * Heights are read from the shared Ref holders at click time, so values measured after
 * construction are used.
 */
class MemoExpandClickListener(
    private val button: View,
    private val isExpanded: Ref.BooleanRef,
    private val memoText: TextView,
    private val fragment: GalnoVelTableFragment,
    private val expandHeight: Ref.IntRef,
    private val collapseHeight: Ref.IntRef,
    private val showMoreIcon: ImageView,
) : View.OnClickListener {

    /**
     * Handles click events on the button to expand or collapse the memo text view.
     *
     * When the button is clicked, the button is disabled. The isExpanded flag is toggled,
     * and based on its state, the text view is either expanded or collapsed. The show more
     * icon is updated to indicate the current state.
     *
     * @param v The view that was clicked, triggering the onClick action.
     */
    override fun onClick(v: View) {
        // The button stays disabled until the animation's end callback, so repeated taps can't
        // start overlapping animations or flip the flag mid-run.
        button.isEnabled = false

        isExpanded.element = !isExpanded.element
        if (isExpanded.element) {
            // maxLines is lifted before expanding so the text can fill the full height. On
            // collapse it stays unlimited, and only the height animation shrinks the view.
            memoText.maxLines = Integer.MAX_VALUE
            GalnoVelTableFragment.animateHeight(memoText, expandHeight.element) {
                button.isEnabled = true
            }
        } else {
            GalnoVelTableFragment.animateHeight(memoText, collapseHeight.element) {
                button.isEnabled = true
            }
        }
        // The icon shows the new state at once, before the animation ends.
        val iconResource = if (isExpanded.element) {
            R.drawable.ic_img_drop_up_race_horse
        } else {
            R.drawable.ic_img_drop_down_race_horse
        }
        showMoreIcon.setImageResource(iconResource)
    }
}
