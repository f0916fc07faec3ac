package app.dalvimex

import app.race.odds.GalnoVelErrorObserver
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment
import kotlinx.coroutines.internal.f_2

/**
 * Index 0 yields the table fragment, and index 1 yields its grandparent, throwing if either parent
 * is missing. Any other index starts a load.
 */
class TableLoadLambda(val fragment: GalnoVelTableFragment, val index: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> return fragment
            1 -> return fragment.requireParentFragment().requireParentFragment()
            else -> {
                val premiumFlag = if (fragment.accountManager().isPremium()) "1" else "0"
                val rs = fragment.tableViewModel()
                val raceId = fragment.raceId
                val horseId = rs.horseIds
                // A load runs only when there are horse ids and the data is not yet loaded. A
                // missing cache key is sent as an empty string, and premium is sent as "1" or "0".
                if (!horseId.isEmpty() && !rs.isLoaded) {
                    f_2.U(rs.disposables, rs.api.fetchSession(
                        raceId,
                        horseId,
                        rs.userRepository.userId(),
                        premiumFlag,
                        rs.cacheKey.get() ?: ""
                    ).subscribeWith(GalnoVelErrorObserver(rs, 1)))
                }
                return Unit
            }
        }
    }
}
