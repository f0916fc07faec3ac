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
                val premiumFlag = if (fragment.viewModel.isPremium()) "1" else "0"
                val rs = fragment.viewModel
                val raceId = fragment.raceId
                val horseId = rs.horseBuffer
                // A load runs only when there are horses and the data is not yet loaded. The
                // last loaded key is sent as the race state, and premium is sent as "1" or "0".
                if (!horseId.isEmpty() && !rs.isLoaded) {
                    f_2.U(rs.disposables, rs.raceRepository.fetchSession(
                        raceId,
                        horseId,
                        rs.cookieSharedPrefsDataSource.getNkAuth(),
                        premiumFlag,
                        rs.loadedKey
                    ).subscribeWith(GalnoVelErrorObserver(rs, 1)))
                }
                return Unit
            }
        }
    }
}
