/*
 * Handles the result of acknowledging or consuming one purchase, and both callbacks do the same
 * thing. On success the purchase is stored and its product id is posted. On failure loading is
 * cleared and, if notifyOnError is set, the order id is sent to the repository.
 */
package app.billing

import com.android.billingclient.api.BillingResult

import com.android.billingclient.api.Purchase

import jp.co.welrefen.base.billing.BillingClientLifecycle

// This function is to get result of acknowledge or consume
class PurchaseCallback(private val lifecycle: BillingClientLifecycle, private val purchase: Purchase, private val productId: String, private val notifyOnError: Boolean) {

    // acknowledge callback
    fun onAcknowledgeResponse(billingResult: BillingResult) {
        // 0 is the billing library's OK response code; any other code takes the failure branch.
        if (billingResult.responseCode == 0) {
            lifecycle.storePurchase(purchase)
            // A blank id or "-1" still stores the purchase but posts nothing to
            // subscriptionPurchases.
            if (!(productId.isBlank() || productId == "-1")) lifecycle.subscriptionPurchases.postValue(productId)
        } else {
            lifecycle.loading.postValue(false)
            if (notifyOnError) lifecycle.repository.confirmOrder(purchase.orderId)
        }
    }

    // consume callback
    fun onConsumeResponse(billingResult: BillingResult, s: String?) {
        if (billingResult.responseCode == 0) {
            lifecycle.storePurchase(purchase)
            if (!(productId.isBlank() || productId == "-1")) lifecycle.subscriptionPurchases.postValue(productId)
        } else {
            lifecycle.loading.postValue(false)
            if (notifyOnError) lifecycle.repository.confirmOrder(purchase.orderId)
        }
    }
}
