/*
 * Forwards each change of the switch to a new OddsIntervalListener built on the same fragment, so
 * this path follows that listener's rule.
 */
package app.race.odds

import android.widget.CompoundButton
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment

/**
 * The entry table's switch (tableModeSwitch) is the odds auto-update switch: GalnoVelObserver syncs
 * it with KEY_UPDATE_ODD_INTERVAL_STATE, and a change goes through the rule of OddsIntervalListener
 * (stored and applied when logged in; refused with the premium modal when logged out).
 */
class TableModeCheckedListener(
    private val fragment: GalnoVelTableFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // A fresh listener is made per change; nothing is kept between changes except the
        // fragment.
        OddsIntervalListener(fragment).onCheckedChanged(buttonView, isChecked)
    }
}
