/*
 * Wraps several deferred actions in one Runnable, with kind choosing the action and value, target
 * and extra carrying its inputs. Each public constructor fixes the kind and what target and extra
 * hold. run casts them back to those types, so a kind that does not match its fields fails with
 * ClassCastException.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import oblanex.ModuleCompletionHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.common.LocalTestingException
import x6.TaskCallback

// kind selects which deferred action run() performs
class ViewTask private constructor(val kind: Int, val value: Int, val target: Any?, val extra: Any?) : Runnable {
    /**
     * Kind 0: when run, the behavior settles the view to state value (the runnable
     * BottomSheetBehavior posts from setState).
     */
    constructor(behavior: BottomSheetBehavior<*>, view: View, i: Int) : this(0, i, view, behavior)

    /**
     * Kind 1: run passes completion code i and s to the handler.
     */
    constructor(handler: ModuleCompletionHandler, i: Int, s: String?) : this(1, i, handler, s)

    /**
     * Kind 3: run may adjust view's gravity, then sets i as group's top padding.
     */
    constructor(i: Int, view: View, group: ViewGroup) : this(3, i, view, group)

    override fun run() {
        when (kind) {
            0 -> {
                // setState settles the laid-out view (target) to the state at once.
                (extra as BottomSheetBehavior<View>).state = value
                return
            }
            1 -> {
                val handler = target as ModuleCompletionHandler
                val s = extra as String?
                try {
                    // A LocalTestingException from the handler is logged rather than thrown, so it
                    // does not escape the runnable.
                    handler.notifyModuleCompleted(value, s)
                } catch (e1: LocalTestingException) {
                    val objArr = arrayOf<Any>(e1)
                    ModuleCompletionHandler.logger.d(5, "notifyModuleCompleted failed", objArr)
                }
                return
            }
            2 -> {
                extra as TaskCallback
                return
            }
            else -> {
                val view = target as View
                val layoutParams = view.layoutParams as? FrameLayout.LayoutParams
                // as? gives null when view is not a FrameLayout child, so only FrameLayout
                // children whose gravity is exactly 17 change to 1. Reassigning layoutParams
                // requests a new layout.
                if (layoutParams != null && layoutParams.gravity == 17) {
                    val layoutParams2 = view.layoutParams as FrameLayout.LayoutParams
                    layoutParams2.gravity = 1
                    view.layoutParams = layoutParams2
                }
                val viewGroup2 = extra as ViewGroup
                // Only the top padding changes, because the other three sides are read back and
                // passed through unchanged.
                viewGroup2.setPadding(viewGroup2.paddingLeft, value, viewGroup2.paddingRight, viewGroup2.paddingBottom)
                return
            }
        }
    }
}
