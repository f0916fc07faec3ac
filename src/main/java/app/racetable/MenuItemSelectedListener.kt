/*
 * Adapts the sheet's Int callback to RaceTableActionHandler, building a new handler for every
 * selection from the stored fragment and kind.
 */
package app.racetable

import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment

/**
 * The race menu sheet's callback: the selected menu code goes to RaceTableActionHandler of the
 * same kind (kind 0 opens the menu item's page).
 */
class MenuItemSelectedListener(
    private val fragment: RaceTableFragment,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        RaceTableActionHandler(fragment, kind).invoke(code)
    }
}
