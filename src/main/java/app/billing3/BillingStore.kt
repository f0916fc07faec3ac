/*
 * One interface over the billing tables. The observe methods return LiveData with an unspecified
 * element type, so callers cast what they read. Every write method returns Unit, leaving the
 * caller no result to inspect.
 */
package app.billing3

import androidx.lifecycle.LiveData
import com.android.billingclient.api.ProductDetails
import jp.co.welrefen.base.db.billing.LocalPurchase
import jp.co.welrefen.base.db.billing.PurchaseInfo

/**
 * The app's local billing store (Room): product details, purchases waiting for server
 * verification with their retry count, and the purchase info of bought products.
 */
interface BillingStore {
    fun saveSkuDetails(skuDetails: ProductDetails)
    fun savePurchaseInfo(purchaseInfo: PurchaseInfo)
    fun saveLocalPurchase(localPurchase: LocalPurchase)

    /** Marks the order as verified. */
    fun deleteOrder(idOrder: String)

    /** Counts one more failed verification of the order. */
    fun confirmOrder(idOrder: String)
    /**
     * Null when no local purchase has that order id.
     */
    fun findLocalPurchase(idOrder: String): LocalPurchase?
    fun clearPurchases()
    fun observePurchases(): LiveData<*>
    fun updatePurchase(localPurchase: LocalPurchase)
    fun observeSkuDetails(): LiveData<*>
    fun observeLocalPurchases(): LiveData<*>
    fun removeProduct(productId: String)
    fun clearSkuDetails()
}
