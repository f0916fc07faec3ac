/*
 * Links Google Play purchases to server-side verification and reports the outcomes through
 * single-event LiveData. launchPurchase records a product's type and goods code in two in-memory
 * maps and a stored PurchaseInfo, then asks the billing client lifecycle for product details.
 * handlePurchaseUpdate matches purchases whose verification failed against cached local records.
 * Depending on the result it posts a done event, verifies again, or starts a new purchase flow.
 * verifyPurchase sends the purchase JSON and signature to the repository according to product
 * type, and callback objects take the results. The MONTHLY_GOODS_CD shared preference is written
 * by saveMonthlyGoodsCd, read by verifyPurchase and cleared by notifyPurchaseResult.
 */
package jp.co.welrefen.netkeiba.billing

import ads.SingleEventLiveData
import android.app.Application
import androidx.lifecycle.ViewModel
import app.billing2.ConsumablePurchaseCallback
import app.billing2.SubscriptionPurchaseCallback
import app.billing2.ViewModelCallback
import app.billing3.BillingRepository
import app.billing3.BillingStore
import app.cookie.NetkeibaCookieManager
import app.model.enums.DoneState
import app.model2.PurchaseError
import app.model.enums.ProductType
import app.session.SessionManager2
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import disposable.DisposableBag
import app.error.ErrorCode
import java.net.URI
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.db.billing.LocalPurchase
import jp.co.welrefen.base.db.billing.PurchaseInfo
import jp.co.welrefen.base.entity.VerifyPurchaseResult
import jp.co.welrefen.netkeiba.platform.NetkeibaApplication
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.internal.f_2
import com.squareup.moshi.Moshi

class BillingViewModel(private val billingRepository: BillingRepository, private val cookieSharedPrefsDataSource: SessionManager2, val localCacheBillingRepository: BillingStore, private val application: Application) : ViewModel() {

    private val disposables = DisposableBag()

    /**
     * These come from the application's billing client lifecycle. handlePurchaseUpdate reads
     * localPurchasesLiveData, and getPurchaseInfoValue reads purchaseInfoLiveData.
     */
    val productTypesLiveData = (application as NetkeibaApplication).getBillingClientLifecycle().lazyBillingHelper
    val localPurchasesLiveData = (application as NetkeibaApplication).getBillingClientLifecycle().lazyTaskHelper
    val purchaseInfoLiveData = (application as NetkeibaApplication).getBillingClientLifecycle().lazyAnalytics

    val purchaseErrorLiveData = SingleEventLiveData<ErrorState>()
    val purchasedStateLiveData = SingleEventLiveData<Triple<Purchase, String?, ProductType>>()
    val verifyResultLiveData = SingleEventLiveData<VerifyPurchaseResult>()
    /**
     * Set only by launchPurchase, and can be read from outside.
     */
    var lastProductId = ""
        private set
    internal val subscribeLiveData = SingleEventLiveData<PurchaseError>()
    val restoreLiveData = SingleEventLiveData<Triple<BillingFlowParams.Builder, Purchase, String>>()
    /**
     * Both maps are keyed by product id and filled by launchPurchase and handlePurchaseUpdate. A
     * missing key read with toString gives the text "null", not an empty value.
     */
    val goodsCdMap: HashMap<String, String> = HashMap()
    val productTypeMap: HashMap<String, String> = HashMap()

    val subscriptionDoneLiveData = SingleEventLiveData<Purchase>()
    /** Purchases the server already has (done), posted by the restore check (DispatchLambda kind 3). */
    val pendingPurchaseLiveData = SingleEventLiveData<List<Purchase>>()
    val consumableDoneLiveData = SingleEventLiveData<Purchase>()
    /** Done consumable purchases found by the restore check (DispatchLambda kind 3). */
    val monthlyCheckLiveData = SingleEventLiveData<List<Purchase>>()

    /**
     * Each purchase's originalJson is parsed into a LocalPurchase, which is given goodCd and
     * purchaseType from the maps and then saved. A purchase whose JSON parses to null is skipped.
     */
    fun saveLocalPurchases(it: List<Purchase>) {
        val adapter = Moshi.Builder().build().adapter(LocalPurchase::class.java)

        it.forEach { purchase ->
            val localPurchase = adapter.fromJson(purchase.originalJson)?.copy()

            localPurchase?.apply {
                val productId = this.productId
                goodCd = goodsCdMap[productId].toString()
                purchaseType = productTypeMap[productId].toString()
            }

            localPurchase?.apply {
                localCacheBillingRepository.saveLocalPurchase(this)
            }
        }
    }

    /**
     * The type and goods code are stored before the details query so that later verification can
     * find them.
     */
    fun launchPurchase(type: String, sku: String, goodsCd: String) {

        productTypeMap.put(sku, type)

        lastProductId = sku

        goodsCdMap.put(sku, goodsCd)
        val purchaseInfo = PurchaseInfo(productId = sku, goodCd = goodsCd, purchaseType = type)
        localCacheBillingRepository.savePurchaseInfo(purchaseInfo)

        productTypesLiveData.value?.size
        // Consumable maps to INAPP and subscription to SUBS. Any other type starts no query and
        // only turns loading off.
        if ((type == ProductType.CONSUMABLE.value) || (type == ProductType.SUBSCRIPTION.value)) {
            (application as NetkeibaApplication).getBillingClientLifecycle().apply {
                val productType = if (type == ProductType.CONSUMABLE.value) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS
                querySkuDetailsAsync(productType, sku)
            }
        } else {
            (application as NetkeibaApplication).getBillingClientLifecycle().apply {
                loading.postValue(false)
            }
        }
    }

    fun handlePurchaseUpdate(type: String, productId: String, goodsCd: String, listPurchaseVerifyFailed: List<Purchase>) {

        // ignore calls repeated within 700 ms
        val isClicked: Boolean
        // A call within 700 ms of the last accepted call returns early and does not move the
        // timestamp. Example: accepted at 1000, a call at 1500 is dropped, and a call at 1800 is
        // 800 ms later and is accepted. A difference of exactly 0 counts as accepted.
        if (System.currentTimeMillis() - c0_2.n > 0L && System.currentTimeMillis() - c0_2.n < 700) {
            isClicked = true
        } else {
            c0_2.n = System.currentTimeMillis()
            isClicked = false
        }
        if (isClicked) {
            return
        }
        // The maps are updated before matching so that the fallback lookups in verifyPurchase see
        // this product.
        goodsCdMap.put(productId, goodsCd)
        productTypeMap.put(productId, type)

        val localPurchases = localPurchasesLiveData.value
        // The first local record wins. Its orderId must equal purchase.orderId, and its product must
        // equal both the purchase's first product and the requested productId.
        val purchaseItem = localPurchases?.let {
            for (localPurchase in localPurchases) {
                for (purchase in listPurchaseVerifyFailed) {
                    if (localPurchase.orderId == purchase.orderId) {
                        if ((purchase.products.first() == localPurchase.productId) && (localPurchase.productId == productId)) {
                            return@let Pair(purchase, localPurchase)
                        }
                    }
                }
            }
            null
        }

        if (purchaseItem != null) {

            // A local record marked DONE posts the purchase to the done LiveData for its type. A
            // record that is not DONE, or has another type, is sent for verification again.
            if ((purchaseItem.second.isVerify != null) && (purchaseItem.second.isVerify == DoneState.DONE.value) && (purchaseItem.second.purchaseType == ProductType.SUBSCRIPTION.value)) {
                purchaseItem.first.apply {
                    subscriptionDoneLiveData.postValue(purchaseItem.first)
                }
            } else if ((purchaseItem.second.isVerify != null) && (purchaseItem.second.isVerify == DoneState.DONE.value) && (purchaseItem.second.purchaseType == ProductType.CONSUMABLE.value)) {
                purchaseItem.first.apply {
                    consumableDoneLiveData.postValue(purchaseItem.first)
                }
            } else {
                verifyPurchase(purchaseItem.first, productId)
            }
        } else {
            // The first purchase whose first product equals productId is taken.
            val tempPurchase = listPurchaseVerifyFailed.find { purchase ->
                (productId == purchase.products.first())
            }

            // With no cached match, a new purchase flow starts when no purchase for this product
            // is in the list or when it is already acknowledged. Otherwise the existing purchase is verified.
            if ((tempPurchase == null) || tempPurchase.isAcknowledged) {
                launchPurchase(type, productId, goodsCd)
            } else {
                verifyPurchase(tempPurchase, productId)
            }
        }
    }

    /**
     * The old purchase's first product id and the new id go to the repository, and
     * ViewModelCallback receives the result with the builder, the old purchase and 0.
     */
    fun changeSubscription(billingBuilder: BillingFlowParams.Builder, oldProduct: Purchase, newProductId: String) {
        val oldSku = oldProduct.products.first()
        val changeSubscriptionDisposable = billingRepository.changeProduct(oldSku, newProductId)
                .subscribeWith(ViewModelCallback(this, billingBuilder, oldProduct, 0))
        f_2.U(disposables, changeSubscriptionDisposable)
    }

    /**
     * info 1 gives purchaseType and 2 gives goodCd. Any other value, no matching productId, or a
     * null LiveData value gives null. The return inside apply leaves the function.
     */
    fun getPurchaseInfoValue(info: Int, id: String): String? {
        purchaseInfoLiveData.value?.find { purchaseInfo ->
            purchaseInfo.productId == id
        }?.apply {
            return when (info) {
                1 -> purchaseType
                2 -> goodCd
                else -> null
            }
        }
        return null
    }

    /**
     * The cookie for the URL is read synchronously. If it is found, the parsed monthly goods code
     * is stored; otherwise an empty string is stored. A malformed URL makes URI throw
     * URISyntaxException.
     */
    fun saveMonthlyGoodsCd(url: String) {
        val cookieUrl = NetkeibaCookieManager.instance?.getCookieSync(URI(url))
        if (cookieUrl != null) {
            val monthlyGoodsCd = SessionManager2.parseMonthlyGoodsCd(cookieUrl)

            cookieSharedPrefsDataSource.run {
                sharedPrefsApi.putString("MONTHLY_GOODS_CD", monthlyGoodsCd)
            }

            SessionManager2.parseMonthlyGoodsCd(cookieUrl)

        } else {
            cookieSharedPrefsDataSource.run {
                sharedPrefsApi.putString("MONTHLY_GOODS_CD", "")
            }
        }
    }

    fun verifyPurchase(purchase: Purchase, sku: String?) {

        // Only purchased (state 1) purchases are sent for verification.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

            val nkAuth = cookieSharedPrefsDataSource.getNkAuth()
            var prodType: String? = ""
            var goodCd: String? = ""
            var monthlyGoodsCd: String? = ""
            val productId = purchase.products.first()

            BillingViewModel.run {
                // The stored PurchaseInfo is tried first, then the in-memory maps. If both lack
                // the product, prodType becomes "null", matches neither type, and the else branch
                // only turns loading off.
                prodType = getPurchaseInfoValue(1, productId) ?: productTypeMap[productId].toString()
                goodCd = getPurchaseInfoValue(2, productId) ?: goodsCdMap[productId].toString()
            }

            cookieSharedPrefsDataSource.run {
                monthlyGoodsCd = sharedPrefsApi.getString("MONTHLY_GOODS_CD")
            }

            if (ProductType.CONSUMABLE.value == prodType) {
                // Because of the toString fallback, goodCd is never null here. A null monthly
                // goods code is sent as an empty string.
                val verifyPurchaseDisposable = billingRepository.purchaseGoods(nkAuth, goodCd!!, purchase.originalJson, purchase.signature, monthlyGoodsCd.orEmpty())
                        .subscribeWith(ConsumablePurchaseCallback(goodCd!!, this, purchase, sku.orEmpty(), productId))

                f_2.U(disposables, verifyPurchaseDisposable)

            } else if (ProductType.SUBSCRIPTION.value == prodType ) {
                // Same request as the consumable branch, but sent to the subscription endpoint,
                // and with a callback that takes no goods code.
                val verifyPurchaseDisposable = billingRepository.purchaseSubscription(nkAuth, goodCd!!,  purchase.originalJson, purchase.signature, monthlyGoodsCd.orEmpty())
                        .subscribeWith(SubscriptionPurchaseCallback(this, purchase, sku.orEmpty(), productId))

                f_2.U(disposables, verifyPurchaseDisposable)
            } else {
                (application as NetkeibaApplication).getBillingClientLifecycle().apply {
                    loading.postValue(false)
                }
            }

        } else {
            // A purchase that is not PURCHASED posts error -100, unless sku is "-1".
            // verifyPendingPurchases passes "-1", so its checks post no error, while
            // restorePurchases passes "" and does post errors.
            if (sku != "-1") {
                val err = ErrorState(errorMessage = null, errorCode = -100)
                purchaseErrorLiveData.postValue(err)
            }
        }
    }

    /**
     * Each purchase is verified one by one with an empty sku.
     */
    fun restorePurchases(it: List<Purchase>) {
        it.forEach { purchase ->
            verifyPurchase(purchase, "")
        }
    }

    /**
     * Only the Purchase of each pair is used. The LocalPurchase part is ignored.
     */
    fun verifyPendingPurchases(pendingPurchases: ArrayList<Pair<Purchase, LocalPurchase>>) {
        pendingPurchases.forEach {
            verifyPurchase(it.first, "-1")
        }
    }

    companion object {
        /**
         * Maps a proration mode name to its integer code. An unknown name gives null.
         */
        fun toProrationMode(prorationMode: String): Int? {
            return when (prorationMode) {
                "UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY" -> 0
                "IMMEDIATE_WITHOUT_PRORATION" -> 3
                "IMMEDIATE_WITH_TIME_PRORATION" -> 1
                "IMMEDIATE_AND_CHARGE_FULL_PRICE" -> 5
                "IMMEDIATE_AND_CHARGE_PRORATED_PRICE" -> 2
                "DEFERRED" -> 4
                else -> null
            }
        }

        /**
         * COMMON and NO_INTERNET errors leave the cache as it is. For any other code with a
         * non-null sku, confirmOrder runs first, and the error count is read after it.
         */
        fun cleanupFailedPurchase(model: BillingViewModel, sku: String?, code: Int?) {
            if (code == ErrorCode.COMMON.code || code == ErrorCode.NO_INTERNET.code) {
                // do nothing
            } else {
                sku?.let {
                    // remove the purchase from cache once its error count reaches 5
                    model.localCacheBillingRepository.confirmOrder(sku)

                    val localPurchase = model.localCacheBillingRepository.findLocalPurchase(sku)
                    if ((localPurchase != null) && (localPurchase.errorCount != null) && (localPurchase.errorCount!! >= 5)) {
                        model.localCacheBillingRepository.deleteOrder(sku)
                    }
                }
            }
        }

        /**
         * Clears the stored monthly goods code and sets purchasedStateLiveData directly rather
         * than posting it. The verify result is posted only when productId is blank.
         */
        fun notifyPurchaseResult(model: BillingViewModel, state: VerifyPurchaseResult, purchase: Purchase, productId: String, purchaseType: ProductType) {

            model.apply {
                cookieSharedPrefsDataSource.run {
                    sharedPrefsApi.putString("MONTHLY_GOODS_CD", "")
                }

                val test = Triple(purchase, productId, purchaseType)

                purchasedStateLiveData.value = test

                if (productId.isBlank() && productId != "-1") {
                    verifyResultLiveData.postValue(state)
                }
            }

        }

    }

}
