/*
 * Re-enables sheet dragging from scroll reports once a drag has been recorded in the shared flag.
 */
package app.evtefen

import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.webbridge.SizeChangeListener
import kotlin.jvm.internal.Ref

/**
 * スクロールの変化を受け取った時に呼ばれるリスナー。
 */
class BottomSheetScrollListener(
    val wasDragged: Ref.BooleanRef,
    val behavior: BottomSheetBehavior<*>
) : SizeChangeListener {

    override fun onScroll(x: Int, y: Int) {
        // All three conditions must hold; otherwise draggability is left unchanged.
        if (wasDragged.element && y <= 0 && x < 0) {
            behavior.isDraggable = true
        }
    }
}
