package app.race.odds

import android.widget.CompoundButton
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment

/**
 * The table mode switch of the entry table: checked is the score (mark) mode. The adapter stores
 * the mode and applies it to every row.
 */
class TableModeCheckedListener(
    private val fragment: GalnoVelTableFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.galnoVelTableAdapter.setTableMode(isChecked)
    }
}
