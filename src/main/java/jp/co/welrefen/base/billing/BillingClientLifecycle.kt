package jp.co.welrefen.base.billing

import ads.SingleEventLiveData
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.billing3.BillingStore
import app.model.enums.BillingResponse
import app.model.enums.ProductType
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.QueryProductDetailsParams
import billing.dao.AugmentedSkuDetails
import jp.co.welrefen.base.db.billing.PurchaseInfo
import jp.co.welrefen.base.db.billing.LocalPurchase
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import kotlin.jvm.internal.Ref
import kotlin.math.min
import com.squareup.moshi.Moshi

/**
 * Billing client wrapper that exposes purchase data as LiveData. As this class is a
 * [LifecycleObserver], it follows the lifecycle of its owner and keeps a single
 * [BillingClient] connected.
 */
class BillingClientLifecycle(
        private val application: Application,
        val repository: BillingStore,
) : LifecycleObserver,
        PurchasesUpdatedListener,
        BillingClientStateListener {

    private lateinit var billingClient: BillingClient

    /**
     * Purchases are observable. This list will be updated when the Billing Library
     * detects new or existing purchases. All purchase information is available from
     * the Purchase object.
     */
    val purchases = SingleEventLiveData<List<Purchase>>()

    val subscriptionPurchases = SingleEventLiveData<Any>()

    val responseCode = SingleEventLiveData<String>()

    val connected = SingleEventLiveData<Boolean>()

    val billingHelper by lazy { SingleEventLiveData<Any?>() }

    val taskHelper by lazy { SingleEventLiveData<Any?>() }

    val analytics by lazy { MutableLiveData<Boolean?>() }

    val pendingCallbacks = SingleEventLiveData<Any?>()

    val loading = MutableLiveData<Boolean?>()

    val errors = SingleEventLiveData<Any?>()

    /**
     * The connection event MainActivity observes (BillingEventHandler): true once the billing
     * client has connected, when the purchases Google Play lists are checked again. New purchases
     * reach the pages through [purchases].
     */
    val purchaseUpdateEvent: SingleEventLiveData<Boolean>
        get() = connected

    /**
     * Stored product details keyed by sku. The store's observeLocalPurchases stream is the one
     * that reads the product details table. Like the app's PurchaseLiveDataFactory, each of these
     * three observes the store forever, so its value is loaded even when no screen observes it
     * (verifyPurchase and handlePurchaseUpdate read the values directly).
     */
    val lazyBillingHelper: LiveData<HashMap<String, AugmentedSkuDetails>> by lazy {
        observedForever(repository.observeLocalPurchases()) { list ->
            HashMap(list.filterIsInstance<AugmentedSkuDetails>().associateBy { it.sku })
        }
    }

    /** Purchases stored locally until the server has verified them (observeSkuDetails reads them). */
    val lazyTaskHelper: LiveData<List<LocalPurchase>> by lazy {
        observedForever(repository.observeSkuDetails()) { list -> list.filterIsInstance<LocalPurchase>() }
    }

    /** Purchase info (type and goods code) saved when a purchase starts. */
    val lazyAnalytics: LiveData<List<PurchaseInfo>> by lazy {
        observedForever(repository.observePurchases()) { list -> list.filterIsInstance<PurchaseInfo>() }
    }

    private fun <T> observedForever(source: LiveData<*>, convert: (List<*>) -> T): LiveData<T> {
        val liveData = MutableLiveData<T>()
        source.observeForever { list -> liveData.value = convert((list as List<*>?).orEmpty()) }
        return liveData
    }

    // Delay before the next reconnection attempt, doubled after each failure.
    private var retryDelayMs = INITIAL_RETRY_DELAY_MS


    /**
     * Instantiate a new BillingClient instance.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        // Create a new BillingClient in onCreate().
        // Since the BillingClient can only be used once, we need to create a new instance
        // after ending the previous connection to the Google Play Store in onDestroy().
        billingClient = BillingClient
            .newBuilder(application.applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // The client starts out unconnected, so this reuses the reconnect path to make the first
        // connection. Setup results arrive in onBillingSetupFinished.
        onBillingServiceDisconnected()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // OK and USER_CANCELED publish no code. Any other code is mapped through
            // BillingResponse, and nothing is posted when no entry matches.
            BillingClient.BillingResponseCode.OK, BillingClient.BillingResponseCode.USER_CANCELED -> {}
            else -> {
                BillingResponse.values().firstOrNull { it.value == billingResult.responseCode }
                    ?.let {
                        responseCode.value = it.key
                    }
            }
        }

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (list == null) {
                    // A null list on OK only clears the loading state. No purchases are posted.
                    processPurchases(null)
                } else {
                    processPurchases(list)
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                loading.postValue(false)
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                loading.postValue(false)
            }

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                loading.postValue(false)
            }

            else -> {
                loading.postValue(false)
            }
        }
    }

    /**
     * Only CONSUMABLE and SUBSCRIPTION are handled. A null or any other type is ignored.
     */
    fun handleValidPurchases(validPurchases: Triple<Purchase, String, ProductType?>) {
        if (validPurchases.third == ProductType.CONSUMABLE) {
            consumePurchase(validPurchases.first, validPurchases.second, true)
        } else if (validPurchases.third == ProductType.SUBSCRIPTION) {
            val purchase = validPurchases.first
            // Only purchased subscriptions that are not yet acknowledged need acknowledging.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                acknowledgePurchase(purchase, validPurchases.second, true)
            }
        }
    }

    /**
     * Begin [BillingClient] connection setup if the client is not connected.
     */
    override fun onBillingServiceDisconnected() {
        // This is guarded so that a ready client is not reconnected. It is reached from create,
        // from failed setups via the retry handler, and from queryPurchases.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

    /**
     * Launches the purchase flow on the BillingClient for the products in [params].
     * Google strongly recommends that you do not handle subscriptions without backend
     * verification.
     *
     * @param params: BillingFlowParams of the selected products.
     */
    fun launchBillingFlow2(
        activity: MainActivity,
        params: BillingFlowParams,
    ) {
        billingClient.launchBillingFlow(activity, params)
        // Loading is cleared 200 ms after launching, whatever the flow's outcome. Other results
        // may clear it again later.
        Handler(Looper.getMainLooper()).postDelayed({
            loading.postValue(false)
        }, BILLING_CLIENT_CALLBACK_TIME_MS)
    }

    /**
     * Looks up the details of one product ([BillingClient.ProductType.INAPP] or SUBS). Found
     * details are saved in the local store and posted to [pendingCallbacks] so the purchase flow
     * can be launched with them; a failed or empty lookup posts [sku] to [errors] and clears
     * loading.
     */
    fun querySkuDetailsAsync(productType: String, sku: String) {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(sku)
                        .setProductType(productType)
                        .build()
                )
            )
            .build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                productDetailsList.forEach { repository.saveSkuDetails(it) }
                pendingCallbacks.postValue(productDetailsList.first())
            } else {
                loading.postValue(false)
                errors.postValue(sku)
            }
        }
    }

    /**
     * Restore (ndapp://restore in the in-app browser): each owned purchase, in-app and
     * subscription, is handed to [callback]; with none owned it gets null once.
     */
    fun restorePurchases(callback: (Purchase?) -> Unit) {
        queryPurchases { purchases ->
            if (purchases.isEmpty()) callback(null) else purchases.forEach { callback(it) }
        }
    }

    /**
     * The subscription the user owns now (the first the store lists), or null when none: a plan
     * change starts from it (changeSubscription), otherwise the billing flow is launched.
     */
    fun querySubscriptions(callback: (Purchase?) -> Unit) {
        querySubscriptionPurchases { purchases -> callback(purchases.firstOrNull()) }
    }

    /**
     * Queries the subscription purchases and passes them to [callBackPurchase].
     */
    fun querySubscriptionPurchases(callBackPurchase: (List<Purchase>) -> Unit) {
        val purchases = mutableListOf<Purchase>()
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { _, purchaseList ->
            purchases.addAll(purchaseList)
            // The result code is ignored, and the callback receives whatever list is returned.
            callBackPurchase(purchases)
        }
    }

    /**
     * Queries the in-app purchases and, if supported, the subscription purchases, and
     * passes the combined list to [callback].
     */
    fun queryPurchases(callback: (List<Purchase>) -> Unit) {
        val purchases = mutableListOf<Purchase>()
        // Number of queries that have not answered yet.
        val count = Ref.IntRef()
        // Counts the queries still to answer. The INAPP query is always issued, so it starts at 1.
        // The callback fires only when the count reaches zero, once both lists have been merged.
        count.element = 1
        val queryCallback = PurchasesResponseListener { _, purchaseList ->
            // The library answers on its own threads, so the two answers may come at once.
            val done = synchronized(count) {
                purchases.addAll(purchaseList)
                --count.element == 0
            }
            if (done) {
                callback(purchases)
            }
        }
        val featureResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        val subscriptionsSupported = when (featureResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                // A disconnected client triggers a reconnect. The call then continues with the
                // INAPP query only.
                onBillingServiceDisconnected()
                false
            }

            BillingClient.BillingResponseCode.OK -> true
            else -> false
        }
        if (subscriptionsSupported) {
            // This increments before the SUBS query starts. An early SUBS answer therefore cannot
            // bring the count to zero before the INAPP query is issued.
            count.element++
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                queryCallback
            )
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
            queryCallback
        )
    }

    /**
     * Note: The purchase token must not be
     * null or empty. Acknowledge purchase is an asynchronous api.
     */
    fun acknowledgePurchase(
        nonConsumables: Purchase,
        productId: String,
        notifyOnError: Boolean,
    ) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(nonConsumables.purchaseToken)
            .build()
        billingClient.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The purchase is stored only after a successful acknowledgement. A failure posts
                // the productId to errors only when notifyOnError is set.
                storePurchase(nonConsumables)
            } else if (notifyOnError) {
                errors.postValue(productId)
            }
        }
    }

    /**
     * Calling consumeAsync() allows the item to be purchased again. The purchase token
     * must be set.
     */
    fun consumePurchase(consumables: Purchase, productId: String, notifyOnError: Boolean) {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(consumables.purchaseToken)
            .build()
        billingClient.consumeAsync(params) { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The item is stored only after a successful consume. A failure posts the
                // productId to errors only when notifyOnError is set.
                storePurchase(consumables)
            } else if (notifyOnError) {
                errors.postValue(productId)
            }
        }
    }

    fun storePurchase(purchase: Purchase) {
        // The purchase JSON is parsed into a LocalPurchase. If parsing yields null, nothing is
        // inserted, but the product is still removed below.
        val localPurchase = Moshi.Builder().build().adapter(LocalPurchase::class.java).fromJson(purchase.originalJson)
        if (localPurchase != null) {
            repository.saveLocalPurchase(localPurchase)
        }
        // first() throws NoSuchElementException if the purchase lists no products.
        val productId = purchase.products.first()
        repository.removeProduct(productId)

    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        // Only a zero response code counts as connected. Any other code schedules another attempt
        // on the main looper.
        if (responseCode == 0) {
            retryDelayMs = INITIAL_RETRY_DELAY_MS
            connected.postValue(true)
        } else {
            mainHandler.postDelayed({
                onBillingServiceDisconnected()
            }, retryDelayMs)
            // Retries back off exponentially. The delay just scheduled is used first and then
            // doubled: 1000, 2000, 4000 ms and so on, capped at 900000 ms. A zero response code
            // resets it to 1000.
            retryDelayMs = min(retryDelayMs * 2, MAX_RETRY_DELAY_MS)
        }
    }

    /**
     * A non-null list, even an empty one, is posted to purchases and loading is left unchanged.
     * Only a null list clears loading.
     */
    private fun processPurchases(purchases: List<Purchase>?) {
        val postedList = purchases?.also { list ->
            this@BillingClientLifecycle.purchases.postValue(list)
        }
        if (postedList == null) loading.postValue(false)
    }

    /**
     * Ends the billing connection when the lifecycle owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Each ON_CREATE builds a new client, so the previous one is ended here if it is still
        // ready.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    companion object {

        @Volatile
        var instance: BillingClientLifecycle? = null

        /**
         * Delay before the loading state is reset after launching the billing flow.
         */
        private const val BILLING_CLIENT_CALLBACK_TIME_MS = 200L

        private const val INITIAL_RETRY_DELAY_MS = 1000L

        private const val MAX_RETRY_DELAY_MS = 900000L

        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
