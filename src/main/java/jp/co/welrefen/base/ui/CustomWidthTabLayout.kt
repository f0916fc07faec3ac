/*
 * A TabLayout that, before each measure, gives every tab a minimum width equal to the screen width
 * divided evenly among the tabs.
 */
package jp.co.welrefen.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout

class CustomWidthTabLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : TabLayout(context, attributeSet) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val tabStrip = getChildAt(0) as ViewGroup
        val count = tabStrip.childCount

        if (count != 0) {
            // Example: a 1080 px wide screen with 4 tabs gives each tab at least 270 px, and
            // integer division drops any remainder.
            val viewWidth = context.resources.displayMetrics.widthPixels / count

            for (i in 0 until count) {
                val tabView = tabStrip.getChildAt(i)
                tabView.minimumWidth = viewWidth
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
