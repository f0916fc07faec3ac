/*
 * Function object registered as an observer: it turns a connection signal into a purchase query
 * whose results flow into BillingViewModel.
 */
package billing

import app.api2.DispatchLambda
import com.android.billingclient.api.Purchase
import jp.co.welrefen.netkeiba.billing.BillingViewModel
import jp.co.welrefen.netkeiba.ui.main.MainActivity

/**
 * MainActivity's observer of BillingClientLifecycle's purchaseUpdateEvent (mode 2), the same
 * handler as RaceCallback's kind 2: once the billing client has connected, the purchases Google
 * Play lists are queried and sorted against the local records (DispatchLambda kind 3), so
 * purchases still waiting for server verification are verified again. False does nothing.
 */
class BillingEventHandler(
    private val mode: Int,
    private val activity: MainActivity,
    private val viewModel: BillingViewModel
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Only the connection flag is expected; any other argument throws ClassCastException.
        val isConnected = p1 as Boolean
        if (isConnected) {
            // The cast to the function type is unchecked; at runtime only the Function1 interface
            // is checked, so DispatchLambda must accept a purchase list.
            @Suppress("UNCHECKED_CAST")
            activity.billingClientLifecycle.queryPurchases(
                DispatchLambda(viewModel, 3) as (List<Purchase>) -> Unit
            )
        }
        // Function1<Any?, Any?> needs a return value, so Unit is returned.
        return Unit
    }
}
