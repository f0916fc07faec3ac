/*
 * A one-method callback interface; the implementer decides what a tap does.
 */
package quarerel

import jp.co.welrefen.base.entity.Cymevo

/**
 * Receives a tapped meeting of this week's held list (RaceHeldAdapter rows).
 */
interface WeekHeldListener {
    fun clickOnRace(cymevo: Cymevo)
}
