/*
 * Compares two horses by one odds field, chosen at construction, parsing its text on every call;
 * the direction is also fixed at construction.
 */
package app.race.odds

import jp.co.welrefen.base.entity.GalnoVel

/**
 * First key of the odds sort. With useOdds the horses' odds are compared, otherwise their
 * expected odds (yosoOdds), as numbers. Mode 0 sorts ascending, any other mode descending.
 * HorseOddsComparator breaks the ties.
 */
class OddsBaseComparator(
    private val useOdds: Boolean,
    private val mode: Int,
) : Comparator<GalnoVel> {
    override fun compare(a: GalnoVel, b: GalnoVel): Int {
        // Text that is null or not a number parses to null, and compareValues ranks null below any
        // number: in mode 0, "12.5" against "---" gives 1, so the horse without a number sorts
        // first.
        val oddA = (if (useOdds) a.odds else a.yosoOdds)?.toFloatOrNull()
        val oddB = (if (useOdds) b.odds else b.yosoOdds)?.toFloatOrNull()
        return when (mode) {
            0 -> compareValues(oddA, oddB)
            else -> compareValues(oddB, oddA)
        }
    }
}
