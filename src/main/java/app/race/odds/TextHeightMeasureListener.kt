/*
 * One-shot layout listener that sends multi-line titles to ExpandLabelRunnable for the expandable
 * treatment and simply shows single-line ones.
 */
package app.race.odds

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Ref

class TextHeightMeasureListener(
  private val h1Ref: Ref.IntRef,
  private val titleView: TextView,
  private val container: FrameLayout,
  private val anchor: View,
  private val arrowIcon: ImageView,
  private val heightRef: Ref.IntRef
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    view: View,
    left: Int, top: Int, right: Int,
    bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
  ) {
    view.removeOnLayoutChangeListener(this)
    // Stores the full, uncollapsed height in h1Ref, apart from heightRef, which later holds the
    // collapsed height.
    h1Ref.element = titleView.measuredHeight
    if (titleView.lineCount > 1) {
      titleView.post(ExpandLabelRunnable(anchor, container, arrowIcon, titleView, heightRef))
    } else {
      container.visibility = View.VISIBLE
    }
  }
}
