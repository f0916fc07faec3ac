/*
 * Clears the REQUEST_UPDATE_ODDS preference flag one second after being called, unless the
 * coroutine is cancelled first.
 */
package app.race.odds

import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment
import kotlinx.coroutines.delay

suspend fun requestOddsUpdate(fragment: GalnoVelTableFragment) {
  delay(1000)
  fragment.raceSharedPrefsDataSource.sharedPrefsApi.putBoolean("REQUEST_UPDATE_ODDS", false)
}
