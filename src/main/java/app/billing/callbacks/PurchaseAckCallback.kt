/*
 * Finishes a purchase through the billing lifecycle: branch 0 acknowledges it, and any other
 * branch consumes it, both using its first product id.
 */
package app.billing.callbacks

import com.android.billingclient.api.Purchase
import jp.co.welrefen.base.billing.BillingClientLifecycle

class PurchaseAckCallback(
    private val lifecycle: BillingClientLifecycle,
    private val branch: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val call = arg as Purchase
        // If the purchase lists no products, first() throws. Only the first product id is used.
        val productId = call.products.first()
        when (branch) {
            0 -> {
                lifecycle.acknowledgePurchase(
                    call,
                    productId,
                    false
                )
            }

            else -> lifecycle.consumePurchase(call, productId, false)
        }
    }
}
