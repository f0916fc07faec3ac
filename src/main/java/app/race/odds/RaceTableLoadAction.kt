/*
 * Requests race table data for the fragment's race and subscribes RaceTableObserver to the result,
 * adding the subscription to the view model's disposables.
 */
package app.race.odds

import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment

class RaceTableLoadAction(
  private val fragment: GalnoVelTableFragment,
  private val forceUpdate: Boolean,
  private val tokubetsuAndState: Pair<String, String>,
  private val premium: Boolean,
) : () -> Unit {
  override fun invoke() {
    val premiumStr = if (fragment.viewModel.isPremium()) "1" else "0"
    with(fragment.viewModel) {
      val raceId = fragment.raceId
      // Either a forced refresh or the premium flag marks the request as an update, while type is
      // "update" only when the refresh is forced.
      val isUpdate = forceUpdate || premium
      this@with.tabPair = this@RaceTableLoadAction.tokubetsuAndState
      // Drops buffered horses before the new response arrives.
      horseBuffer.clear()
      val nkAuth = cookieSharedPrefsDataSource.getNkAuth()
      val userOddsKey = cookieSharedPrefsDataSource.getUserOddsKey()
      val type = if (forceUpdate) "update" else "init"
      val key = raceState.get().orEmpty()
      val observer =
        raceRepository.submitPurchase(raceId, premiumStr, nkAuth, isUpdate, userOddsKey, type, key)
          .subscribeWith(RaceTableObserver(this, forceUpdate, raceId, isUpdate))
      disposables.add(observer)
    }
  }
}
