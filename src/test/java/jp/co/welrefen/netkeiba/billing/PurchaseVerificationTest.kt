/*
 * Checks when a stored purchase is sent to the server again, how a pending purchase is handled,
 * and which verified purchases are acknowledged or consumed. The tests seed PlayStore and the
 * local store directly, then create the app's billing path again or call it directly, and poll
 * with waitUntil for the stored record or the counters. Purchase JSON variants are made by
 * replacing single fields in PREMIUM.
 */
package jp.co.welrefen.netkeiba.billing

import app.model.enums.ProductType
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import jp.co.welrefen.base.db.billing.LocalPurchase
import jp.co.welrefen.base.db.billing.PurchaseInfo
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The retry and acknowledgement rules of purchase verification (see [BillingBrowser] for the setting). */
@RunWith(RobolectricTestRunner::class)
class PurchaseVerificationTest : BillingBrowser() {

    /**
     * An OK result, as Play reports for a delivered purchase.
     */
    private fun ok() = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

    @Test
    fun anUnverifiedPurchaseIsVerifiedAgainWhenTheAppNextConnectsToPlay() {
        PlayStore.own(BillingClient.ProductType.SUBS, PREMIUM)
        // Seeds the purchase info a tap would save, so the stored purchase can be matched to its
        // goods code and type.
        store.savePurchaseInfo(PurchaseInfo(productId = "premium_monthly", goodCd = "G420", purchaseType = "subscription"))
        // An unverified local record for the same order that Play lists as owned, so a re-check
        // finds both.
        store.saveLocalPurchase(LocalPurchase(ORDER, "jp.co.welrefen.netkeiba", "premium_monthly", "1765760000000", "G420", "subscription"))
        // Waits until the view model has loaded the stored purchase, or the new activity's
        // re-check could find nothing.
        assertTrue(waitUntil { main.billingViewModel.localPurchasesLiveData.value.orEmpty().isNotEmpty() })
        // The app is opened again: its billing client connects and re-checks what Play lists.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The server refuses the re-check, which raises the stored errorCount from 0 to 1.
        assertTrue(waitUntil { store.findLocalPurchase(ORDER)?.errorCount == 1 })
        // The background re-check raises no purchase error on screen.
        assertNull(main.billingViewModel.purchaseErrorLiveData.value ?: again.billingViewModel.purchaseErrorLiveData.value)
    }

    @Test
    fun aPendingPurchaseIsNotSentToTheServerButShownAsPending() {
        web(BUY_PREMIUM)
        // Index 1 of the purchase info holds the type ("subscription"); index 2 holds the goods
        // code.
        assertTrue(waitUntil { page.billingViewModel.getPurchaseInfoValue(1, "premium_monthly") == "subscription" })
        // The same purchase with purchaseState 4 instead of 0, which the app handles as pending.
        val pending = PlayStore.own(BillingClient.ProductType.SUBS, PREMIUM.replace("\"purchaseState\":0", "\"purchaseState\":4"))
        main.billingClientLifecycle.onPurchasesUpdated(ok(), mutableListOf(pending))
        // The page is told with error code -100 and not with a verification result.
        assertTrue(waitUntil { page.billingViewModel.purchaseErrorLiveData.value?.errorCode == -100 })
        // The pending purchase is stored but never sent, so it has no refusal recorded.
        assertEquals(0, store.findLocalPurchase(ORDER)!!.errorCount)
    }

    @Test
    fun aVerifiedSubscriptionIsAcknowledgedOnceAndAConsumableConsumed() {
        val lifecycle = main.billingClientLifecycle
        // This one is already acknowledged, so handling it adds nothing to PlayStore's acknowledge
        // count.
        val acknowledged = PlayStore.own(BillingClient.ProductType.SUBS, PREMIUM.replace("\"acknowledged\":false", "\"acknowledged\":true"))
        lifecycle.handleValidPurchases(Triple(acknowledged, "premium_monthly", ProductType.SUBSCRIPTION))
        val subscription = PlayStore.own(BillingClient.ProductType.SUBS, PREMIUM)
        lifecycle.handleValidPurchases(Triple(subscription, "premium_monthly", ProductType.SUBSCRIPTION))
        // A consumable with its own order id, so it gets a separate local record; it does not need
        // to be owned in the fake store to be consumed.
        val coins = Purchase(PREMIUM.replace(ORDER, "GPA.3301-0002").replace("premium_monthly", "coins_100"), "c2ln")
        lifecycle.handleValidPurchases(Triple(coins, "coins_100", ProductType.CONSUMABLE))
        // Each is stored once Play has taken the acknowledgement or the consumption.
        assertTrue(waitUntil { store.findLocalPurchase("GPA.3301-0002") != null && store.findLocalPurchase(ORDER) != null })
        // Only the unacknowledged subscription is acknowledged and only the consumable is
        // consumed, so each count is 1.
        assertEquals(1 to 1, PlayStore.acknowledged to PlayStore.consumed)
    }
}
