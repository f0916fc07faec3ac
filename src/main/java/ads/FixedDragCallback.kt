/*
 * Because canDrag always returns false, the behaviour refuses every touch drag started on the bar
 * itself, whatever state the bar is in.
 */
package ads

import com.google.android.material.appbar.AppBarLayout

/**
 * The drag callback of FixedAppBarLayoutBehavior: the app bar never starts a drag of its own, so
 * it moves only with the scrolling content.
 */
class FixedDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
}
