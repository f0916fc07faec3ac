/*
 * Each operation returns a BillingOperation rather than a result, so the caller decides when it
 * runs and how its outcome is handled.
 */
package app.billing3

import app.rx2.BillingOperation

/**
 * Server-side purchase verification and subscription changes, as BillingViewModel uses them;
 * BillingRepository2 is the implementation.
 */
interface BillingRepository {
    /**
     * Both purchase methods take the same five strings in the same order: session, goods code,
     * purchase data, signature, then the monthly goods code.
     */
    fun purchaseSubscription(
        userSession: String,
        goodsCd: String,
        productData: String,
        productSignature: String,
        monthlyGoodsCd: String
    ): BillingOperation

    fun purchaseGoods(
        userSession: String,
        goodsCd: String,
        productData: String,
        productSignature: String,
        monthlyGoodsCd: String
    ): BillingOperation

    fun changeProduct(oldProductId: String, newProductId: String): BillingOperation
}
