/*
 * Carries the shared touch and at-top flags and the sheet behavior as a SheetStateListener with no
 * body.
 */
package app.evtefen

import app.webbridge.SheetStateListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref

class EvteFenDragListener(
    val touching: Ref.BooleanRef,
    val atTop: Ref.BooleanRef,
    val behavior: BottomSheetBehavior<*>
) : SheetStateListener
