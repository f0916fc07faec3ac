/*
 * Implements a local billing store over three Room DAOs, one each for product details, local
 * purchases and purchase info. Incoming ProductDetails are flattened into AugmentedSkuDetails
 * rows, taking the price from the one-time offer or from the first subscription pricing phase.
 * Order ids, product ids and good codes pass through clean() both when written and when looked up,
 * so lookups by order id match the stored keys. Whole-table reads return LiveData straight from
 * the DAOs.
 */
package billing.dao

import androidx.lifecycle.LiveData

import com.android.billingclient.api.ProductDetails

import app.model.enums.DoneState

import util.clean

import jp.co.welrefen.base.db.billing.LocalPurchase
import jp.co.welrefen.base.db.billing.PurchaseInfo

class BillingStoreImpl(
    private val augmentedSkuDetailsDao: AugmentedSkuDetailsDao,
    private val localPurchaseDao: LocalPurchaseDao,
    private val purchaseInfoDao: PurchaseInfoDao
) : LocalBillingDataSource {
    override fun insertSkuDetails(skuDetails: ProductDetails) {
        val s = skuDetails.productType
        // One-time products read the one-time offer, subscriptions the first pricing phase of the first offer
        val price = when (s) {
            "inapp" -> skuDetails.oneTimePurchaseOfferDetails?.formattedPrice as String?
            else -> skuDetails.subscriptionOfferDetails?.first()
                ?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice
        }
        // originalJson holds the toString text of the chosen offer or phase, not the raw product
        // JSON; when the chain is null, toString yields the text "null".
        val originalJson = when (s) {
            "inapp" -> skuDetails.oneTimePurchaseOfferDetails.toString()
            else -> skuDetails.subscriptionOfferDetails?.first()
                ?.pricingPhases?.pricingPhaseList?.first().toString()
        }
        // The currency code follows the same branch as the price, so both come from one offer.
        val pricingCur = when (s) {
            "inapp" -> skuDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode as String?
            else -> skuDetails.subscriptionOfferDetails?.first()
                ?.pricingPhases?.pricingPhaseList?.first()?.priceCurrencyCode
        }
        augmentedSkuDetailsDao.insert(
            AugmentedSkuDetails(
                sku = skuDetails.productId,
                type = skuDetails.productType,
                price = price,
                title = skuDetails.title,
                description = skuDetails.description,
                originalJson = originalJson,
                priceCurrencyCode = pricingCur
            )
        )
    }

    override fun insertPurchaseInfo(purchaseInfo: PurchaseInfo) {
        purchaseInfoDao.insert(
            purchaseInfo.copy(
                productId = purchaseInfo.productId.clean(),
                goodCd = purchaseInfo.goodCd.clean()
            )
        )
    }

    override fun insertLocalPurchase(localPurchase: LocalPurchase) {
        localPurchaseDao.insert(
            localPurchase.copy(
                orderId = localPurchase.orderId.clean(),
                goodCd = localPurchase.goodCd.clean()
            )
        )
    }

    /**
     * Looks the purchase up by the cleaned order id; if none exists nothing is written, otherwise
     * isVerify is set to DONE and the row is updated.
     */
    override fun markDone(idOrder: String) {
        val orderCleaned = idOrder.clean()
        val localPurchase = localPurchaseDao.findPurchase(orderCleaned)
        localPurchase?.apply {
            isVerify = DoneState.DONE.value

            localPurchaseDao.update(this)
        }
    }

    override fun incrementRetryCount(idOrder: String) {
        val orderCleaned = idOrder.clean()
        val localPurchase = localPurchaseDao.findPurchase(orderCleaned)
        localPurchase?.apply {
            // A null errorCount stays null and the row is not updated, so retries are counted only
            // once a starting value exists; for example, 2 becomes 3.
            errorCount?.let {
                errorCount = it + 1
                localPurchaseDao.update(this)
            }
        }
    }

    /**
     * Returns null when no row matches the cleaned order id.
     */
    override fun getLocalPurchase(idOrder: String): LocalPurchase? {
        val orderCleaned = idOrder.clean()
        return localPurchaseDao.findPurchase(orderCleaned)
    }

    override fun deleteAllLocalPurchases() {
        localPurchaseDao.clear()
    }

    override fun getPurchaseInfos(): LiveData<List<PurchaseInfo>> =
        purchaseInfoDao.getPurchaseInfos()

    override fun updateLocalPurchase(localPurchase: LocalPurchase) {
        localPurchaseDao.delete(
            localPurchase.copy(
                orderId = localPurchase.orderId.clean(),
                goodCd = localPurchase.goodCd.clean()
            )
        )
    }

    override fun getLocalPurchases(): LiveData<List<LocalPurchase>> =
        localPurchaseDao.getLocalPurchases()

    override fun getSkuDetails(): LiveData<List<AugmentedSkuDetails>> =
        augmentedSkuDetailsDao.getSkuDetails()

    /**
     * The product id is cleaned the same way insertPurchaseInfo stores it, so the delete matches
     * stored rows.
     */
    override fun deletePurchaseInfo(productId: String) =
        purchaseInfoDao.deleteFromPurchaseInfo(productId.clean())

    override fun deleteAllSkuDetails() {
        augmentedSkuDetailsDao.deleteAllSkuDetails()
    }
}
