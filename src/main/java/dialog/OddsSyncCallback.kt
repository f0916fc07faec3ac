/*
 * No-argument callback that reads the fragment's race id and view model at the moment it runs.
 */
package dialog

import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment

/**
 * Runs when the user odds key web view has synced the odds cookie for the horse table (kind 2:
 * the odds menu was selected): the table's odds are reloaded for the current horse race with the
 * synced key.
 */
class OddsSyncCallback(private val fragment: GalnoVelTableFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Nothing is loaded before the race card has told the table its race.
        if (fragment.raceIdHorse.isEmpty()) return
        val model = fragment.viewModel
        // The view model's current horseList is passed back, with false as the second argument.
        model.loadOdds(fragment.raceIdHorse, false, model.horseList)
    }
}
