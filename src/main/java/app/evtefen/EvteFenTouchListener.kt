/*
 * Tracks finger contact for the sheet. Touch-down sets the shared touching flag, records whether
 * the content view is scrolled to its top and disables dragging; up or cancel clears touching and
 * re-enables dragging.
 */
package app.evtefen

import android.view.MotionEvent
import app.webbridge.TouchListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.co.welrefen.netkeiba.ui.main.fragment.evtefen.EvteFenFragment
import kotlin.jvm.internal.Ref

/**
 * 液晶に触れた時のイベント。
 */
class EvteFenTouchListener(
    val touching: Ref.BooleanRef,
    val atTop: Ref.BooleanRef,
    val fragment: EvteFenFragment,
    val behavior: BottomSheetBehavior<*>
) : TouchListener {

    /**
     * イベントが来たらtypeによって処理を分ける。
     */
    override fun onTouch(event: MotionEvent?) {
        // Other actions, such as moves, and a null event change nothing.
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touching.element = true
                atTop.element = fragment.requireBinding().contentView.scrollY <= 0
                behavior.isDraggable = false
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                touching.element = false
                behavior.isDraggable = true
            }
        }
    }
}
