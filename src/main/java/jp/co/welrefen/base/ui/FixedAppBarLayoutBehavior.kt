/*
 * An AppBarLayout behavior that installs a FixedDragCallback when it is built, so that callback
 * decides whether the app bar may be dragged.
 */
package jp.co.welrefen.base.ui

import ads.FixedDragCallback

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.appbar.AppBarLayout

class FixedAppBarLayoutBehavior @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppBarLayout.Behavior(context, attrs) {
    init {
        setDragCallback(FixedDragCallback())
    }
}
