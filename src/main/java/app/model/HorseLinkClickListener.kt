/*
 * Handles taps on the links in one horse row, choosing the action by the kind fixed at
 * construction. Kind 0 opens a horse database URL, kind 1 opens a per-horse mode in MainActivity,
 * and any other kind opens a jockey URL. Every branch casts the adapter's listener to
 * GalnoVelTableFragment and acts only while that fragment's activity is a MainActivity. Kind 1
 * also skips rapid repeat taps, using the timestamp c0_2.n that TableButtonClickListener reads and
 * writes as well.
 */
package app.model

import android.view.View
import app.resources2.StringIds
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment
import kotlinx.coroutines.c0_2

class HorseLinkClickListener(
    private val adapter: GalnoVelTableAdapter,
    private val horse: GalnoVel,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val horseId = horse.horseId
                // The cast throws ClassCastException if adapter.listener is not a
                // GalnoVelTableFragment, so the adapter must be given that fragment as its
                // listener.
                val fragment = adapter.listener as GalnoVelTableFragment

                if (fragment.activity is MainActivity) {
                    // The string resource is a format pattern, and horseId fills its placeholder.
                    val url = String.format(
                        fragment.getString(StringIds.link_database_race_horse_mode),
                        horseId
                    )
                    (fragment.activity as MainActivity).openUrl(url)
                }
            }

            1 -> {
                val horseId = horse.horseId
                val fragment = adapter.listener as GalnoVelTableFragment

                // A gap of 0 ms or less, for example when c0_2.n is ahead of the clock, counts as
                // a slow tap and resets the timestamp. For example, with n = 1000, a tap at 1500
                // gives 500 ms and is ignored, while a tap at 1800 gives 800 ms, is accepted and
                // sets n to 1800.
                var isFastTap = false

                // Ignore a tap that follows the previous one within 700 ms
                if (System.currentTimeMillis() - c0_2.n < 700 && System.currentTimeMillis() - c0_2.n > 0L) {
                    isFastTap = true
                } else {
                    // The timestamp moves only on accepted taps, so ignored taps do not extend the
                    // 700 ms window.
                    c0_2.n = System.currentTimeMillis()
                    isFastTap = false
                }

                if (!isFastTap && fragment.activity is MainActivity) {
                    val vm = fragment.viewModel
                    val hid = vm.currentRaceId
                    val Oid = fragment.raceId
                    // The mode opens only when the view model has no current race id or that id
                    // matches the fragment's raceId. Otherwise the tap does nothing.
                    if (hid == "" || hid == Oid) {
                        (fragment.activity as MainActivity)
                            .openGalnoVelMode(fragment.raceId, horseId)
                    }
                }
            }

            else -> {
                // jockeyCd may be null, and a null code is formatted into the URL as an empty
                // string.
                val jockeyCd = horse.jockeyCd
                val fragment = adapter.listener as GalnoVelTableFragment

                if (fragment.activity is MainActivity) {
                    val url = String.format(
                        fragment.getString(StringIds.link_jockey),
                        jockeyCd ?: ""
                    )
                    (fragment.activity as MainActivity).openUrl(url)
                }
            }
        }
    }
}
