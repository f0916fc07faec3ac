/*
 * Handles the outcome of verifying a subscription purchase, in the same way as the consumable
 * callback but tagged as SUBSCRIPTION. Errors are cleaned up through BillingViewModel before a
 * PurchaseError and, conditionally, the error state are published. Successful results are cast and
 * passed to notifyPurchaseResult.
 */
package app.billing2

import app.model.enums.ProductType
import app.model2.PurchaseError
import app.result.ErrorHandlingObserver
import com.android.billingclient.api.Purchase
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.VerifyPurchaseResult
import jp.co.welrefen.netkeiba.billing.BillingViewModel

class SubscriptionPurchaseCallback(
    private val viewModel: BillingViewModel,
    private val purchase: Purchase,
    private val productManagedId: String,
    private val orderId: String?
) : ErrorHandlingObserver() {

    override fun showError(errorState: ErrorState) {
        // Cleanup runs before any error is published, so observers see the error only after
        // cleanupFailedPurchase has returned.
        BillingViewModel.cleanupFailedPurchase(
            viewModel, purchase.orderId, errorState.errorCode)

        viewModel.subscribeLiveData.value = PurchaseError(
            purchase.orderId,
            orderId,
            errorState.errorCode.toString()
        )

        // The string "-1" in productManagedId suppresses only this post.
        if (productManagedId != "-1") {
            ArrayList<Any>()
            viewModel.purchaseErrorLiveData.postValue(errorState)
        }
    }

    override fun showData(data: Any) {
        // Throws ClassCastException unless the observer delivers a VerifyPurchaseResult.
        val verifyResult = data as VerifyPurchaseResult
        verifyResult.toString()

        BillingViewModel.notifyPurchaseResult(
            viewModel,
            verifyResult,
            purchase,
            productManagedId,
            ProductType.SUBSCRIPTION
        )
    }
}
