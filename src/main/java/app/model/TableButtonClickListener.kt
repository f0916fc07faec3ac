/*
 * Handles the race table's buttons by kind. Kinds 0 to 4 call a sort on the fragment behind
 * adapter.onClickSort, and every other kind starts an odds refresh. The refresh uses
 * viewModel.isUpdatingOdds as a guard, so taps made while it is set do nothing. Premium users, and
 * users whose remainingViewCount is above zero, go to fragment.onOddsClick. Users with no views
 * left get the premium modal, with rapid taps skipped through the shared c0_2.n timestamp, or a
 * no-internet error when the network is unavailable.
 */
package app.model

import android.view.View
import app.error.ErrorCode
import app.resources2.StringIds
import util.StringUtils
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment
import kotlinx.coroutines.c0_2

class TableButtonClickListener(
    private val adapter: GalnoVelTableAdapter,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Kinds 0 to 4 sort through onClickSort: 0 by frame (key 11, the weight, which rises with the
     * frame), 1 by horse number (key 10, umaban), 2 and 4 by odds, 3 by the horse-name order (key 9).
     * The cast throws if that is not a GalnoVelTableFragment.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = adapter.onClickSort as GalnoVelTableFragment
                fragment.sortByKey11(false)
            }

            1 -> {
                val fragment = adapter.onClickSort as GalnoVelTableFragment
                fragment.sortByKey10(false)
            }

            2 -> {
                val fragment = adapter.onClickSort as GalnoVelTableFragment
                fragment.sortByOdds(false)
            }

            3 -> {
                val fragment = adapter.onClickSort as GalnoVelTableFragment
                fragment.sortByKey9(false)
            }

            4 -> {
                val fragment = adapter.onClickSort as GalnoVelTableFragment
                fragment.sortByOdds(false)
            }

            else -> {
                // The flag is set before any other work, so a second tap returns here until
                // something clears it.
                if (adapter.viewModel.isUpdatingOdds) return
                adapter.viewModel.isUpdatingOdds = true
                adapter.shouldShowUpdateOdds = true

                // Kinds 0 to 4 cast adapter.onClickSort, but this path casts adapter.listener.
                // Both must be a GalnoVelTableFragment, or the cast throws.
                val fragment = adapter.listener as GalnoVelTableFragment

                if (fragment.viewModel.isPremium()) {
                    fragment.onOddsClick?.let { it() }
                } else {
                    // The !! throws NullPointerException if remainingViewCount holds no value. A
                    // count of 0 or below takes this limit path.
                    if (fragment.viewModel.remainingViewCount.value!! <= 0) {
                        // This undoes the shouldShowUpdateOdds = true set above, because no odds
                        // update happens on this path.
                        fragment.galnoVelTableAdapter.shouldShowUpdateOdds = false

                        if (fragment.connectivityChecker.isNetworkAvailable()) {
                            var isFastTap = false

                            // Ignore a tap that follows the previous one within 700 ms
                            if (System.currentTimeMillis() - c0_2.n >= 700 || System.currentTimeMillis() - c0_2.n <= 0L) {
                                c0_2.n = System.currentTimeMillis()
                                isFastTap = false
                            } else {
                                isFastTap = true
                            }

                            if (!isFastTap) {
                                (fragment as? GalnoVelTableFragment)?.let {
                                    fragment.showPremiumModal(
                                        fragment.getString(StringIds.link_premium_information_modal)
                                    )
                                }
                            }
                        } else {
                            fragment.context?.let {
                                StringUtils.showError(ErrorCode.NO_INTERNET, it)
                            }
                        }
                        // isUpdatingOdds is cleared only on the limit path. On the premium and
                        // remaining-count paths, it is still true when onClick returns.
                        fragment.viewModel.isUpdatingOdds = false
                    } else {
                        fragment.onOddsClick?.let { it() }
                    }
                }
            }
        }
    }
}
