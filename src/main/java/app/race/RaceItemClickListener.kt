/*
 * Handles taps on race rows built by RaceInfoAdapter, with the action fixed at construction.
 * Action 0 opens the race footer in MainActivity; any other value opens a LorreLorMenuBottomSheet
 * for the race id. Both paths reach the fragment through the adapter's listener, cast to
 * RaceClickListener, so the adapter must have been built with its RaceClickListener constructor.
 */
package app.race

import android.view.View
import app.billing.callbacks.LorreLorMenuBottomSheet
import app.model.enums.Id5Menu
import app.obdemex.support.RaceClickListener
import app.resources2.StringIds
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import kotlinx.coroutines.c0_2

class RaceItemClickListener(
        val adapter: RaceInfoAdapter,
        val race: Race,
        val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Throws ClassCastException for an adapter created with the CymevoInfoClickListener
        // constructor.
        val listener: RaceClickListener = adapter.listener as RaceClickListener
        when (action) {
            0 -> {
                listener.fragment.let {
                    // Nothing happens when the fragment's activity is not a MainActivity,
                    // including when it is null.
                    if (it.activity is MainActivity) {
                        // Only state "50" takes the result path: the footer opens with a result
                        // link string and ID5_MENU_RESULT_REFUND. Any other state, null included,
                        // opens the footer with defaults.
                        if (race.state != "50") {
                            (it.activity as MainActivity).openRaceFooterWithDefaults(
                                    race.raceId
                            )
                        } else {
                            val result = String.format(
                                    it.requireContext().getString(
                                            StringIds.link_race_result,
                                            race.raceId
                                    )
                            )
                            (it.activity as MainActivity).openRaceFooterWithDefaults(
                                    race.raceId,
                                    result,
                                    Id5Menu.ID5_MENU_RESULT_REFUND.value
                            )
                        }
                    }
                }
            }

            else -> {
                // Ignore a tap that comes within 700 ms of the last accepted one.
                var isRepeatedClick = false
                // The stored time is updated only when a tap is accepted. For example, after an
                // accepted tap at 1000, a tap at 1500 (500 ms later) is ignored and the time stays
                // 1000. A tap at 1800 is accepted and stores 1800. A difference of zero or less
                // also counts as accepted.
                if (System.currentTimeMillis() - c0_2.n > 0L && System.currentTimeMillis() - c0_2.n < 700) {
                    isRepeatedClick = true
                } else {
                    c0_2.n = System.currentTimeMillis()
                }
                if (!isRepeatedClick) {
                    race.let { r ->
                        listener.fragment.let {
                            // If the activity is null, onClick returns before the sheet is shown.
                            LorreLorMenuBottomSheet(
                                    r.raceId.orEmpty()
                            ).show(it.activity?.supportFragmentManager ?: return, "RaceMenuBottomSheetFragment")
                        }
                    }
                }
            }
        }
    }
}
