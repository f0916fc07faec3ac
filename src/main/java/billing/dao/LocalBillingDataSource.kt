/*
 * Local store contract for billing. The LiveData getters let observers follow the tables as they
 * change, while the other calls write, update or delete rows.
 */
package billing.dao

import androidx.lifecycle.LiveData
import com.android.billingclient.api.ProductDetails
import jp.co.welrefen.base.db.billing.LocalPurchase
import jp.co.welrefen.base.db.billing.PurchaseInfo

/** The Room side of billing: sku details, local purchases and purchase info. */
interface LocalBillingDataSource {
    fun insertSkuDetails(skuDetails: ProductDetails)
    fun insertPurchaseInfo(purchaseInfo: PurchaseInfo)
    fun insertLocalPurchase(localPurchase: LocalPurchase)
    /**
     * Keyed by order id, as are incrementRetryCount and getLocalPurchase.
     */
    fun markDone(idOrder: String)
    fun incrementRetryCount(idOrder: String)
    /**
     * Nullable, since no local purchase may exist for the order id.
     */
    fun getLocalPurchase(idOrder: String): LocalPurchase?
    fun deleteAllLocalPurchases()
    fun getPurchaseInfos(): LiveData<List<PurchaseInfo>>
    fun updateLocalPurchase(localPurchase: LocalPurchase)
    fun getLocalPurchases(): LiveData<List<LocalPurchase>>
    /**
     * Yields AugmentedSkuDetails, not the ProductDetails that insertSkuDetails takes.
     */
    fun getSkuDetails(): LiveData<List<AugmentedSkuDetails>>
    fun deletePurchaseInfo(productId: String)
    fun deleteAllSkuDetails()
}

/** The generated DAO classes under the names the store uses. */
typealias AugmentedSkuDetailsDao = BillingDao
typealias LocalPurchaseDao = PurchaseQueryDao
