/*
 * Handles taps on a row's mark control. Kind 0 toggles the horse's checked flag and stores MARK_98
 * when it becomes checked or MARK_0 when it is cleared. Any other kind sets isShowTickOption on
 * the horse and redraws that row.
 */
package app.model

import android.view.View
import jp.co.welrefen.base.entity.GalnoVel

class HorseMarkClickListener(
    private val horse: GalnoVel,
    private val adapter: GalnoVelTableAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {

            0 -> {
                // The flag is flipped before it is read, so the branch below sees the new state.
                horse.isChecked = !horse.isChecked
                if (horse.isChecked) {
                    adapter.updateMark(position, app.model.enums.MarkValue.MARK_98)
                } else {
                    adapter.updateMark(position, app.model.enums.MarkValue.MARK_0)
                }
            }

            else -> {
                horse.isShowTickOption = true
                // Only the row at position is rebound. isShowTickOption is set to true here and
                // never cleared by this listener.
                adapter.notifyItemChanged(position)
            }
        }
    }
}
