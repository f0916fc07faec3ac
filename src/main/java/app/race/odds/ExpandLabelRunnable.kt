/*
 * Puts a multi-line title into its collapsed, expandable state and registers a listener that
 * finishes sizing after the next layout.
 */
package app.race.odds

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Ref
import app.resources2.DrawableIds

class ExpandLabelRunnable(
  private val anchor: View,
  private val container: FrameLayout,
  private val arrowIcon: ImageView,
  private val titleView: TextView,
  private val heightRef: Ref.IntRef
) : Runnable {
  override fun run() {
    // Added before maxLines changes so the relayout this triggers reaches
    // SecondLineLayoutListener, which then centres the icon.
    titleView.addOnLayoutChangeListener(
      SecondLineLayoutListener(anchor, container, arrowIcon, titleView, heightRef)
    )
    anchor.isEnabled = true
    arrowIcon.visibility = View.VISIBLE
    arrowIcon.setImageResource(DrawableIds.ic_img_drop_down_race_horse)
    titleView.maxLines = 1
  }
}
