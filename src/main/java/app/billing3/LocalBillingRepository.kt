/*
 * Implements BillingStore as a thin layer over BillingStoreImpl: each method makes one call on it
 * with its argument unchanged and returns what that call returns. Storage, query behaviour and
 * threading therefore all come from BillingStoreImpl.
 */
package app.billing3

import androidx.lifecycle.LiveData
import com.android.billingclient.api.ProductDetails
import billing.dao.BillingStoreImpl
import jp.co.welrefen.base.db.billing.LocalPurchase
import jp.co.welrefen.base.db.billing.PurchaseInfo
import top.schedulers.RxSchedulers

class LocalBillingRepository(
    val localCacheBillingDataSource: BillingStoreImpl,
    rxSchedulers: RxSchedulers
) : BillingStore {

    override fun saveSkuDetails(skuDetails: ProductDetails) {
        localCacheBillingDataSource.insertSkuDetails(skuDetails)
    }

    override fun savePurchaseInfo(purchaseInfo: PurchaseInfo) {
        localCacheBillingDataSource.insertPurchaseInfo(purchaseInfo)
    }

    override fun saveLocalPurchase(localPurchase: LocalPurchase) {
        localCacheBillingDataSource.insertLocalPurchase(localPurchase)
    }

    /**
     * Calls markDone with the order id rather than a delete method, so what happens to the row
     * depends on markDone.
     */
    override fun deleteOrder(idOrder: String) {
        localCacheBillingDataSource.markDone(idOrder)
    }

    /**
     * Forwards to incrementRetryCount for the same order id.
     */
    override fun confirmOrder(idOrder: String) {
        localCacheBillingDataSource.incrementRetryCount(idOrder)
    }

    /**
     * The result is nullable, so callers must handle an order id the store has no purchase for.
     */
    override fun findLocalPurchase(idOrder: String): LocalPurchase? {
        return localCacheBillingDataSource.getLocalPurchase(idOrder)
    }

    override fun clearPurchases() {
        localCacheBillingDataSource.deleteAllLocalPurchases()
    }

    /**
     * Typed LiveData<*>, so observers receive untyped values and must cast them before use.
     */
    override fun observePurchases(): LiveData<*> {
        return localCacheBillingDataSource.getPurchaseInfos()
    }

    override fun updatePurchase(localPurchase: LocalPurchase) {
        localCacheBillingDataSource.updateLocalPurchase(localPurchase)
    }

    override fun observeSkuDetails(): LiveData<*> {
        return localCacheBillingDataSource.getLocalPurchases()
    }

    override fun observeLocalPurchases(): LiveData<*> {
        return localCacheBillingDataSource.getSkuDetails()
    }

    override fun removeProduct(productId: String) {
        localCacheBillingDataSource.deletePurchaseInfo(productId)
    }

    override fun clearSkuDetails() {
        localCacheBillingDataSource.deleteAllSkuDetails()
    }
}
