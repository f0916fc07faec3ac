/*
 * Builds a LiveData fed from a repository stream that mode selects. Mode 0 observes SKU details
 * and mode 1 observes purchases; both are copied into a new MutableLiveData through
 * PurchaseListUpdater. Any other mode observes local purchases into a HashMap through
 * DispatchLambda. The observers are attached with observeForever, so they stay registered until
 * removed.
 */
package app.billing

import androidx.lifecycle.MutableLiveData

import app.api2.DispatchLambda

import jp.co.welrefen.base.billing.BillingClientLifecycle

// Live情報の生成
class PurchaseLiveDataFactory(private val lifecycle: BillingClientLifecycle, private val mode: Int) : Function0<Any> {


    override fun invoke(): Any {
        when(mode){
            0 -> {
                val liveData: MutableLiveData<ArrayList<Any?>> = MutableLiveData<ArrayList<Any?>>()
                lifecycle.repository.observeSkuDetails()
                    .observeForever(ObserverFunctionAdapter( 0,   PurchaseListUpdater(liveData, 0)))
                // The returned LiveData starts with no value and gets one only after the source
                // emits.
                return liveData
            }
            1 -> {
                val liveData: MutableLiveData<ArrayList<Any?>> = MutableLiveData<ArrayList<Any?>>()
                lifecycle.repository.observePurchases().observeForever(ObserverFunctionAdapter( 0,PurchaseListUpdater(liveData, 1)))
                return liveData
            }
              else -> {

                  val hashMap: MutableMap<Any?, Any?> = HashMap<Any?, Any?>()
                  lifecycle.repository.observeLocalPurchases()
                      .observeForever(
                          ObserverFunctionAdapter(
                              0,
                            DispatchLambda(hashMap, 1)
                        )
                    )
                  // The same map instance goes to DispatchLambda and into this LiveData, so any
                  // change made to the map shows in this value without a setValue call.
                  return MutableLiveData<MutableMap<Any?, Any?>?>(hashMap)
              }
        }
    }
}
