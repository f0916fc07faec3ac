/*
 * Handles the outcome of verifying a consumable purchase. On success the result goes to
 * BillingViewModel.notifyPurchaseResult tagged as CONSUMABLE. On error the failed purchase is
 * cleaned up first, then a PurchaseError is published, and the raw error state may be posted as
 * well.
 */
package app.billing2

import app.model.enums.ProductType
import app.model2.PurchaseError
import app.result.ErrorHandlingObserver
import com.android.billingclient.api.Purchase
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.VerifyPurchaseResult
import jp.co.welrefen.netkeiba.billing.BillingViewModel

class ConsumablePurchaseCallback(
    productId: String?,
    private val viewModel: BillingViewModel,
    private val purchase: Purchase,
    private val productManagedId: String,
    private val orderId: String?
) : ErrorHandlingObserver() {

    override fun showError(errorState: ErrorState) {
        BillingViewModel.cleanupFailedPurchase(
            viewModel, purchase.orderId, errorState.errorCode)
        // The PurchaseError holds the order id from the Purchase object and the constructor's
        // orderId, which may be null.
        viewModel.subscribeLiveData.value = PurchaseError(
            purchase.orderId,
            orderId,
            errorState.errorCode.toString()
        )
        // With productManagedId equal to "-1" the error state is not posted, but the cleanup and
        // PurchaseError above still happen.
        if (productManagedId != "-1") {
            ArrayList<Any>()
            viewModel.purchaseErrorLiveData.postValue(errorState)
        }
    }

    override fun showData(data: Any) {
        // Any other data type throws ClassCastException.
        val verifyResult = data as VerifyPurchaseResult
        verifyResult.toString()

        BillingViewModel.notifyPurchaseResult(
            viewModel,
            verifyResult,
            purchase,
            productManagedId,
            ProductType.CONSUMABLE
        )
    }
}
