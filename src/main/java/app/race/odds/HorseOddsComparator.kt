/*
 * Orders GalnoVel entries by a base comparator and breaks ties by umaban in odds mode or by seq
 * otherwise.
 */
package app.race.odds

import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment
import kotlin.comparisons.compareValues

class HorseOddsComparator(
  private val baseComparator: Comparator<GalnoVel>,
  private val fragment: GalnoVelTableFragment,
  private val horses: List<GalnoVel>?,
  private val mode: Int,
) : Comparator<GalnoVel> {
  override fun compare(
    a: GalnoVel,
    b: GalnoVel,
  ): Int =
      when (mode) {
        0 -> {
          val firstComparison = baseComparator.compare(a, b)
          if (firstComparison == 0) {
            // The !! on horses runs only when the base comparator reports a tie, so a null list
            // throws only then.
            val oddA = if (fragment.isOddsMode(horses!!)) a.umaban
              else a.seq
            val oddB = if (fragment.isOddsMode(horses!!)) b.umaban
              else b.seq
            // compareValues puts null before any number, so an entry with no value sorts first; as
            // floats, 3 sorts before 12.
            compareValues(oddA?.toFloat(), oddB?.toFloat())
          } else {
            firstComparison
          }
        }
        else -> {
          val firstComparison = baseComparator.compare(a, b)
          if (firstComparison == 0) {
            val oddA = if (fragment.isOddsMode(horses!!)) a.umaban
              else a.seq
            val oddB = if (fragment.isOddsMode(horses!!)) b.umaban
              else b.seq
            compareValues(oddA?.toFloat(), oddB?.toFloat())
          } else {
            firstComparison
          }
        }
      }
}
