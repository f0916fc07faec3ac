/*
 * Handles a click on one button of a race page according to the type code the pager adapter
 * assigned it. Code 0 opens a carousel link, and code 1 opens an odds or result page for the race.
 * Codes 2 through 6, and every other code, hand the item index to the adapter's
 * onSixButonItemRaceClickListener with a matching RaceTab. Codes 0 and 1 look up the Race in
 * fragment.pageAdapter.items of the fragment held by onBlockSolvoToClickListener, so position must
 * be a real index into that list and not a virtual pager position.
 */
package app.pelsatra

import android.view.View
import app.model.enums.Id5Menu
import app.resources2.StringIds
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.netkeiba.ui.main.MainActivity

/**
 * position is the index the adapter has already reduced modulo its item count, and type is one of
 * the codes 0 to 7 that the adapter assigns per button.
 */
class RaceItemClickListener(
    private val adapter: RacePagerAdapter,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = adapter.onBlockSolvoToClickListener.fragment
                val link = String.format(
                    fragment.requireContext().getString(
                        StringIds.link_block_carousel,
                        fragment.pageAdapter.items[position].specialId
                    )
                )
                // The carousel link is opened with true as the second openUrl argument, while the
                // syusai "30" links below pass false.
                fragment.openUrl(link, true)
            }
            1 -> {
                val fragment = adapter.onBlockSolvoToClickListener.fragment
                val race: Race = fragment.pageAdapter.items[position]
                // A null or non-numeric state ends the click with nothing opened; for example "50"
                // parses to 50 and takes the result branches below, while "49" takes the odds
                // branches.
                val state = race.state?.toIntOrNull() ?: return
                // Only syusai "30" and "10" react; any other value ignores the click.
                if (race.syusai == "30") {
                    // A state of 50 or more opens the abroad result link, and anything lower opens
                    // the odds link for the same raceId.
                    val link = if (state >= 50) {
                        String.format(
                            fragment.requireContext().getString(
                                StringIds.link_item_race_live_race_result_abroad,
                                race.raceId
                            )
                        )
                    } else {
                        String.format(
                            fragment.requireContext().getString(
                                StringIds.link_odds_view_syusai_30,
                                race.raceId
                            )
                        )
                    }
                    fragment.openUrl(link, false)
                } else if (race.syusai == "10") {
                    if (state < 50) {
                        // The odds page opens only when the fragment is attached to a
                        // MainActivity, otherwise the click does nothing; a null raceId is passed
                        // to openWebPage through orEmpty().
                        val activity = fragment.activity as? MainActivity
                        if (activity != null) {
                            val link = String.format(
                                fragment.getString(StringIds.link_menu_buy_odds_id5, race.raceId)
                            )
                            activity.openWebPage(race.raceId.orEmpty(), link, Id5Menu.ID5_MENU_BUY_ODDS.value)
                        }
                    } else {
                        val link = String.format(
                            fragment.requireContext().getString(StringIds.link_race_result, race.raceId)
                        )
                        val activity = fragment.activity as? MainActivity
                        activity?.openWebPage(race.raceId.orEmpty(), link, Id5Menu.ID5_MENU_RESULT_REFUND.value)
                    }
                }
            }
            2 -> adapter.onSixButonItemRaceClickListener.handleAction(RaceTab.RACE_TABLE, position)
            3 -> adapter.onSixButonItemRaceClickListener.handleAction(RaceTab.EXPECTED, position)
            4 -> adapter.onSixButonItemRaceClickListener.handleAction(RaceTab.RESULT, position)
            5 -> adapter.onSixButonItemRaceClickListener.handleAction(
                RaceTab.HORSE_RACING_NEWSPAPER,
                position
            )
            // Code 6 maps to TRAINING_VIDEO, and the else branch below catches code 7 and any
            // unexpected value as REFERENCE_VIDEO.
            6 -> adapter.onSixButonItemRaceClickListener.handleAction(
                RaceTab.TRAINING_VIDEO,
                position
            )
            else -> adapter.onSixButonItemRaceClickListener.handleAction(
                RaceTab.REFERENCE_VIDEO,
                position
            )
        }
    }


}
