/*
 * Handles a choice of another racecourse from a list. Kind 0 applies the choice to the race table.
 * Every other kind closes the bottom sheet and passes the item on to the sheet's own listener.
 * Applying a choice with a race id clears the sort and scroll flags and points the horse table at
 * the new race. It then reloads the race, records the page in history, refreshes the current tab
 * and resets the load times.
 */
package app.racetable

import androidx.fragment.app.Fragment
import app.bottomsheet.RaceBottomSheet
import app.ui.adapter.OtherJyoRowHandler
import jp.co.welrefen.base.entity.OtherJyoItem
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment

class OtherJyoSelectListener(private val fragment: Fragment, private val kind: Int) :
    OtherJyoRowHandler {
    override fun onOtherJyoSelected(otherJyoItem: OtherJyoItem) {
        when (kind) {
            0 -> {
                (fragment as RaceTableFragment).run {
                    // Skips all work when the fragment has no context or its view binding has been
                    // cleared.
                    if (context == null || _binding == null) return
                    binding.setOtherJyoItem(otherJyoItem)
                    val raceId = otherJyoItem.raceId
                    // An item without a race id only updates the binding; nothing is reloaded or
                    // recorded.
                    raceId?.let {
                        raceTableViewModel.selectedRaceId = it
                        raceTableViewModel.isSortEnabled = false
                        raceTableViewModel.isScrolling = false

                        val tableFragment = galnoVelTableFragment
                        tableFragment.raceIdHorse = it
                        reloadRace(it)
                        // The history top is read after reloadRace, and both the history
                        // record and the load-time refresh use that entry.
                        val param = raceTableViewModel.urlPages.peek()
                        pushRacePage(it, param)
                        reloadCurrentTab(it, isVerified = false)
                        resetLoadTimes(it, param)
                    }
                }
            }
            else -> {
                // The cast fails if the sheet's listener is not an OtherJyoSelectListener. A
                // forwarded listener of kind 0 then runs the branch above on its own fragment.
                val sheet = fragment as RaceBottomSheet
                sheet.dismiss()
                (sheet.raceListener as OtherJyoSelectListener).onOtherJyoSelected(otherJyoItem)
            }
        }
    }
}
