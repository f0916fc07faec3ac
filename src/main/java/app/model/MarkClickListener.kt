/*
 * Stores one mark value for a table row, picked by the kind given at construction. Every branch
 * first calls resetRowState for the cell and position, then calls updateMark with the MarkValue
 * that the kind maps to. MarkKind holds the codes 0 to 6, and code 6 maps to MARK_98. Any code
 * outside MarkKind falls to the else branch and stores MARK_99.
 */
package app.model

import android.view.View
import app.binding.HorseCellView

class MarkClickListener(
    private val adapter: GalnoVelTableAdapter,
    private val cellView: HorseCellView,
    private val position: Int,
    private val kind: Int
)  : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            MarkKind.K1 -> {
                // resetRowState always runs before updateMark, so the row's state is reset before
                // the new mark is written.
                adapter.resetRowState(cellView, position)
                adapter.updateMark(position, app.model.enums.MarkValue.MARK_1)
            }

            MarkKind.K2 -> {
                adapter.resetRowState(cellView, position)
                adapter.updateMark(position, app.model.enums.MarkValue.MARK_2)
            }

            MarkKind.K3 -> {
                adapter.resetRowState(cellView, position)
                adapter.updateMark(position, app.model.enums.MarkValue.MARK_3)
            }

            MarkKind.K4 -> {
                adapter.resetRowState(cellView, position)
                adapter.updateMark(position, app.model.enums.MarkValue.MARK_4)
            }

            MarkKind.K5 -> {
                adapter.resetRowState(cellView, position)
                adapter.updateMark(position, app.model.enums.MarkValue.MARK_5)
            }

            // The code that selects MARK_98 is 6, not 98, so passing 98 as kind ends up in the
            // else branch and stores MARK_99.
            MarkKind.K98 -> {
                adapter.resetRowState(cellView, position)
                adapter.updateMark(position, app.model.enums.MarkValue.MARK_98)
            }

            MarkKind.K0 -> {
                adapter.resetRowState(cellView, position)
                adapter.updateMark(position, app.model.enums.MarkValue.MARK_0)
            }

            else -> {
                // Any kind other than 0 to 6, for example 7 or -1, lands here.
                adapter.resetRowState(cellView, position)
                adapter.updateMark(position, app.model.enums.MarkValue.MARK_99)
            }
        }
    }

    /**
     * These constants are compile-time values, so they can serve as when branch conditions.
     */
    private object MarkKind {
        const val K1 = 1
        const val K2 = 2
        const val K3 = 3
        const val K4 = 4
        const val K5 = 5
        const val K98 = 6
        const val K0 = 0
    }
}
