package jp.co.welrefen.netkeiba.billing

import android.view.View
import app.model.enums.DoneState
import app.prefs.SharedPrefsApi
import app.resources2.StringIds
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.squareup.moshi.Moshi
import dialog.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Purchases from the in-app browser's ndapp:// calls (the setting: [BillingBrowser]). The store
 * sells nothing and the server refuses every verification, so the error paths run.
 */
@RunWith(RobolectricTestRunner::class)
class BillingFlowTest : BillingBrowser() {

    @Test
    fun purchaseOnAStoreThatSellsNothingShowsTheProductError() {
        web(BUY_PREMIUM)
        // Play returns no product details, so the tap stops at the product lookup and shows this
        // product error title.
        val error = main.getString(StringIds.title_payment_error_product)
        assertTrue(waitUntil { error in dialogTexts() })
        // The error path must also hide the page's loading container, or the page would stay
        // covered.
        assertEquals(View.GONE, page.commonWebviewBinding.loadingContainer.visibility)
        // The flow's type and goods code were kept for the verification that never came.
        assertTrue(waitUntil { page.billingViewModel.getPurchaseInfoValue(2, "premium_monthly") == "G420" })
        // The goods code is held in the view model for this flow only; the MONTHLY_GOODS_CD
        // preference is still empty.
        assertEquals("", SharedPrefsApi(main, Moshi.Builder().build()).getString("MONTHLY_GOODS_CD"))
    }

    @Test
    fun aPurchaseIsVerifiedStoredRetriedAndGivenUpAfterFiveRefusals() {
        web(BUY_PREMIUM)
        assertTrue(waitUntil { main.getString(StringIds.title_payment_error_product) in dialogTexts() })
        // Closes the error dialog from the first tap so that later taps are not shown behind it.
        LoadingDialog.dialog?.dismiss()
        // Google Play reports the purchase the user made, and now lists it as owned.
        val purchase = PlayStore.own(BillingClient.ProductType.SUBS, PREMIUM)
        // The purchase is handed over directly, as Play would after a finished flow, because the
        // fake store never completes one.
        main.billingClientLifecycle.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(purchase))
        // The purchase is stored locally even though the server refused it, and errorCount records
        // that first refusal.
        assertTrue(waitUntil { store.findLocalPurchase(ORDER)?.errorCount == 1 })
        val stored = store.findLocalPurchase(ORDER)!!
        // The goods code and type come from the purchase info saved by the first tap, which joins
        // the stored purchase to its order.
        assertEquals("G420" to "subscription", stored.goodCd to stored.purchaseType)
        // Each later purchase tap finds the unverified purchase and sends it to the server again.
        for (refusals in 2..5) {
            web(BUY_PREMIUM)
            assertTrue(waitUntil { store.findLocalPurchase(ORDER)?.errorCount == refusals })
        }
        // After the fifth refusal the record is marked DONE instead of being kept for another
        // retry.
        assertEquals(DoneState.DONE.value, store.findLocalPurchase(ORDER)!!.isVerify)
        // Given up as done: the next tap acknowledges the subscription with Play, no more checks.
        web(BUY_PREMIUM)
        // PlayStore counts acknowledge calls, so exactly one shows that the DONE record went to
        // Play once and not back to the server.
        assertTrue(waitUntil { PlayStore.acknowledged == 1 })
    }

    @Test
    fun restoreHandsTheOwnedPurchaseToThePage() {
        PlayStore.own(BillingClient.ProductType.SUBS, PREMIUM)
        web("ndapp://restore")
        // The page receives the owned purchase's JSON through exec_restore, read from the last
        // script evaluated in the web view.
        assertTrue(waitUntil { shadowOf(page.commonWebviewBinding.webview).lastEvaluatedJavascript?.contains("exec_restore('$PREMIUM')") == true })
    }

    @Test
    fun planChangeLaunchesTheFlowWithTheServersProrationMode() {
        val owned = PlayStore.own(BillingClient.ProductType.SUBS, PREMIUM)
        // The new product's details are built by hand (980 yen, which is 980000000 micros),
        // because the fake store lists no products.
        val superPremium = SkuDetails("""{"productId":"super_premium_monthly","type":"subs","price":"¥980",""" +
            """"price_amount_micros":980000000,"price_currency_code":"JPY","title":"Super","description":"","skuDetailsToken":"sku-token"}""")
        // The owned premium purchase is the old purchase, and its token must travel in the flow
        // request.
        page.billingViewModel.changeSubscription(BillingFlowParams.newBuilder().setSkuDetails(superPremium), owned, "super_premium_monthly")
        assertTrue(waitUntil { PlayStore.lastFlowRequest != null })
        // The server rates premium -> super premium an upgrade: IMMEDIATE_WITH_TIME_PRORATION (1).
        assertEquals("token-premium-1", PlayStore.lastFlowRequest!!.getString("oldSkuPurchaseToken"))
        assertEquals(1, PlayStore.lastFlowRequest!!.getInt("prorationMode"))
    }
}
