/*
 * Flips a boolean mode flag held in a Ref.BooleanRef. It passes the new value to the adapter's
 * onItemsChanged callback and to setTableMode straight away. It then sets the binding's score-mode
 * variable 200 ms later in the binding's lifecycle scope.
 */
package app.model

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.BaseRaceOddsBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ModeToggleClickListener(
    private val modeFlag: Ref.BooleanRef,
    private val adapter: GalnoVelTableAdapter,
    private val itemHolder: BaseRaceOddsBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Because the flag lives in a shared BooleanRef, whoever holds the same Ref sees the
        // flipped value.
        modeFlag.element = !modeFlag.element

        adapter.onItemsChanged?.invoke(modeFlag.element)
        adapter.setTableMode(modeFlag.element)

        // If the binding has no lifecycle owner, the delayed setIsScoreMode call never runs. The
        // coroutine is also cancelled if that lifecycle is destroyed during the delay.
        itemHolder.lifecycleOwner?.lifecycleScope?.launch {
            delay(200L)

            itemHolder.setIsScoreMode(modeFlag.element)
        }
    }
}
