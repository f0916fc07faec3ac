/*
 * Centres the arrow icon against the stored title height, sizes the anchor to the title's parent,
 * then shows the container.
 */
package app.race.odds

import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Ref

class CenterIconRunnable(
  private val anchor: View,
  private val container: FrameLayout,
  private val arrowIcon: ImageView,
  private val titleView: TextView,
  private val heightRef: Ref.IntRef
) : Runnable {
  override fun run() {
    (arrowIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
      // With a stored height of 60 and an icon height of 24, the top margin is (60 - 24) / 2 = 18.
      topMargin = (heightRef.element - arrowIcon.measuredHeight) / 2
    }.also(arrowIcon::setLayoutParams)

    anchor.layoutParams.apply { height = (titleView.parent as ViewGroup).measuredHeight }
      .also(anchor::setLayoutParams)
    container.visibility = View.VISIBLE
  }
}
