/*
 * Acts as a one-argument callback for two uses: it stores a fetched cymevo result in
 * RaceRepository's cache with the current time, or it forwards a purchase list, with the three
 * strings, to a popup fragment's billing view model. The owner must be of the type the branch
 * expects, or the cast fails.
 */
package app.race.data

import app.billing.callbacks.PopupDialogBottomSheetFragment
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.netkeiba.billing.BillingViewModel
import app.result.Result2
import com.android.billingclient.api.Purchase

class RaceCacheAction(
    val identifier: String,
    val handler: String,
    val sourceType: String,
    val signedInData: Int,
    val owner: Any?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The branch is chosen by signedInData, not sourceType. 0 stores a cymevo result, and
        // anything else forwards a purchase list.
        when (signedInData) {
            0 -> {
                // A result without data, such as a failed fetch, stores nothing; the key order
                // matches the Triple(groupId, cymevoId, cymevoDate) that RaceRepository looks up.
                val raceResult = (p1 as Result2<*>).data as CymevoResult?
                if (raceResult != null) {
                    raceResult.toString()
                    (owner as RaceRepository).cache[
                        Triple(identifier, handler, sourceType)
                    ] = Pair(raceResult, System.currentTimeMillis())
                }
            }
            else -> {
                val list = p1 as List<Purchase>
                ((owner as PopupDialogBottomSheetFragment).billingViewModel as BillingViewModel)
                    .handlePurchaseUpdate(identifier, handler, sourceType, list)
            }
        }
    }
}
