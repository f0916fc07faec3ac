package app.valremex

import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.netkeiba.ui.main.fragment.myshuushi.MyValremexFragment

/**
 * Observers of [MyValremexFragment] that reload the race footer: type 0 takes the race id from
 * the view model, any other type takes it from the race in the received triple.
 */
fun raceFooterObserver(fragment: MyValremexFragment, observerType: Int): (Any?) -> Unit = { value ->
    when (observerType) {
        // For type 0 the received value is ignored.
        0 -> fragment.loadRaceFooter(fragment.raceTableViewModelVal.raceId)
        else -> {
            // A null value or null first element passes a null race id, and a non-Triple throws
            // ClassCastException.
            val triple = value as Triple<*, *, *>?
            fragment.loadRaceFooter((triple?.first as Race?)?.raceId)
        }
    }
}
