/*
 * Each public method builds the Retrofit call, maps it to Result2 items and passes it to schedule,
 * the single place where threading is applied.
 */
package billing

import app.rx2.BillingOperation
import jp.co.welrefen.base.api.common.rxjava.retrofitResponseToResult
import app.util.AdapterUtil
import top.schedulers.AppRxSchedulers
import top.schedulers.RxSchedulers

/**
 * The billing remote data source: each call goes to [billingApi], its answer (or failure) becomes
 * a Result2, and it runs on the io scheduler with results delivered on the main thread.
 */
class BillingRepositoryImpl(
    private val billingApi: BillingApi,
    private val rxSchedulers: RxSchedulers
) {

    fun verifySubscription(
        userSession: String,
        goodsCd: String,
        productData: String,
        productSignature: String,
        monthlyGoodsCd: String
    ): BillingOperation {
        // retrofitResponseToResult makes failures arrive as Result2 items, so subscribers get no
        // onError from the network call.
        val observable = billingApi.verifySubscription(userSession, goodsCd, productData, productSignature, monthlyGoodsCd)
            .retrofitResponseToResult()
        return schedule(observable)
    }

    fun verifyConsumable(
        userSession: String,
        goodsCd: String,
        productData: String,
        productSignature: String,
        monthlyGoodsCd: String
    ): BillingOperation {
        // Same pipeline as verifySubscription, against the consumable endpoint.
        val observable = billingApi.verifyConsumable(userSession, goodsCd, productData, productSignature, monthlyGoodsCd)
            .retrofitResponseToResult()
        return schedule(observable)
    }

    fun fetchProrationMode(oldProductId: String, newProductId: String): BillingOperation {
        // A failed proration lookup also ends as a Result2 carrying the error.
        val observable = billingApi.getProrationMode(oldProductId, newProductId).retrofitResponseToResult()
        return schedule(observable)
    }

    private fun schedule(observable: io.reactivex.Observable<*>): BillingOperation {
        // The cast assumes the injected RxSchedulers is an AppRxSchedulers; any other
        // implementation throws ClassCastException here.
        val schedulers = rxSchedulers as AppRxSchedulers
        // scheduleResult runs the call on io and delivers on main.
        return AdapterUtil.scheduleResult(schedulers, observable, "observeOn(...)")
    }
}
