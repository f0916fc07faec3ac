package billing

import com.android.billingclient.api.Purchase
import jp.co.welrefen.netkeiba.billing.BillingViewModel
import jp.co.welrefen.netkeiba.ui.main.MainActivity

/**
 * Handles the purchases Google Play reports to MainActivity (BillingClientLifecycle's
 * purchaseUpdateEvent, mode 2): they are stored locally with the type and goods code of the flow
 * that launched them, then sent to the server for verification with the product that flow was
 * started for. An empty list (a cancelled flow) does nothing.
 */
class BillingEventHandler(
    private val mode: Int,
    private val activity: MainActivity,
    private val viewModel: BillingViewModel
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Only a list of purchases is expected; any other argument throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val purchases = p1 as List<Purchase>
        if (purchases.isNotEmpty()) {
            viewModel.saveLocalPurchases(purchases)
            for (purchase in purchases) {
                viewModel.verifyPurchase(purchase, viewModel.lastProductId)
            }
        }
        return Unit
    }
}
