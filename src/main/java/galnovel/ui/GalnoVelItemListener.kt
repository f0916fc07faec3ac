/*
 * Single-method callback from the past race list adapter to its host.
 */
package galnovel.ui

import jp.co.welrefen.base.entity.RaceResult

/**
 * Receives a tap on a past race row (rowThree) of GalnoVelAdapter, with the row's current item.
 */
interface GalnoVelItemListener {
    fun onItemClicked(raceResult: RaceResult)
}
