/*
 * A no-argument callback whose result depends on kind. Kinds 0 and 1 run a navigation action and
 * return Unit. Kind 2 finds the horse table child fragment, kind 3 returns the parent fragment,
 * and any other kind reads the position argument.
 */
package app.racetable

import app.resources2.ViewIds
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment

class RaceTableAction(private val fragment: RaceTableFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val f = fragment
        return when (kind) {
            0 -> {
                performAction()
            }
            1 -> {
                performAction()
            }
            2 -> f.childFragmentManager.findFragmentById(ViewIds.fragment_race_horse_table) as GalnoVelTableFragment
            3 -> f.requireParentFragment()
            else -> f.requireArguments().getInt("position")
        }
    }

    private fun performAction() {
        when (kind) {
            0 -> {
                // Back step: compares the history top before and after pop, so urlPages needs at
                // least two entries for the second peek.
                val oldParam = fragment.raceTableViewModel.urlPages.peek()
                fragment.raceTableViewModel.urlPages.pop()
                val newParam = fragment.raceTableViewModel.urlPages.peek()
                // third is passed on as the race id. A different race with the same first value
                // switches in place, a different first value reloads fully, and the same race only
                // restores the tab.
                if ((oldParam).third != (newParam).third) {
                    if ((oldParam).first == (newParam).first) {
                        newParam.third?.let { fragment.switchRace(it, newParam, true) }
                    } else {
                        (newParam).third?.let {
                            fragment.reloadRace(it, triple = newParam) }
                    }
                } else {
                    fragment.restoreTab(newParam)
                }
            }
            else -> {
                // Any kind other than 0 reloads the fragment's current race with the flag set.
                fragment.reloadRace(fragment.raceId, true)
            }
        }
    }
}
