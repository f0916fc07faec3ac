/*
 * One-shot layout listener that records the title's measured height once it is collapsed to one
 * line, then posts CenterIconRunnable to apply it.
 */
package app.race.odds

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Ref

class SecondLineLayoutListener(
  private val anchor: View,
  private val container: FrameLayout,
  private val arrowIcon: ImageView,
  private val titleView: TextView,
  private val heightRef: Ref.IntRef
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    v: View,
    left: Int, top: Int, right: Int, bottom: Int,
    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
  ) {
    // Removed first so later layouts do not measure again or post again.
    v.removeOnLayoutChangeListener(this)
    heightRef.element = titleView.measuredHeight
    container.post(CenterIconRunnable(anchor, container, arrowIcon, titleView, heightRef))
  }
}
