/*
 * Handles one payment-flow event per instance, with the event kind fixed by the branch number
 * given at construction. Each branch casts its argument to its own type, so the wrong type throws
 * ClassCastException. Every branch acts through the fragment: its loading timer, billing
 * lifecycle, main view model, WebView and hosting activity. Branch 3 builds billing flow
 * parameters. Subscriptions then go through querySubscriptions with a BillingCallback that carries
 * the builder and product, and other product types launch at once. Branch 8 and any other unlisted
 * number run the restore script in the WebView.
 */
package app.billing.callbacks

import ads.BaseActivity
import app.config.BillingCallback
import app.error.ErrorCode
import app.model2.PurchaseError
import app.resources2.StringIds
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.base.entity.VerifyPurchaseResult
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import kotlinx.coroutines.internal.f_2
import dialog.LoadingDialog

class PaymentCallback(
    private val fragment: PopupDialogBottomSheetFragment,
    private val branch: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (branch) {
            0 -> { // paymentError
                val error = arg as ErrorState
                // The loader is hidden before any dialog is chosen. It is hidden even when the
                // activity is not a BaseActivity and no dialog follows.
                fragment.cancelTimerAndHide()
                (fragment.activity as? BaseActivity)?.let { activity ->
                    val errorCode = error.errorCode
                    when {
                        // -100: the payment is still pending
                        errorCode == -100 -> {
                            activity.showCloseDialog(activity.getString(StringIds.title_payment_error_product_pending))
                        }

                        // Only a 404 shows an alert that reports back through SwitchLambda. All
                        // other codes show a plain message.
                        errorCode == ErrorCode.ERROR_404.code -> {
                            activity.showAlertWithCallback(
                                activity.getString(StringIds.title_payment_error_product),
                                SwitchLambda(fragment, 0)
                            )
                        }

                        else -> {
                            activity.showMessage(activity.getString(StringIds.title_payment_error_product))
                        }
                    }
                }
            }

            1 -> { // purchaseError
                // Only the order id, product id and error code come from the argument; the fourth
                // value is passed as an empty string.
                val purchaseError = arg as PurchaseError
                (fragment.activity as? MainActivity)?.logPurchaseError(
                    purchaseError.orderId,
                    purchaseError.productId,
                    purchaseError.errorCode,
                    ""
                )
            }

            2 -> { // showError
                val errorText = arg as String
                // The error text itself is never shown. A non-blank text only triggers the fixed
                // product error message, and a blank one shows nothing.
                if (errorText.isNotBlank()) {
                    (fragment.activity as? BaseActivity)?.showMessage(
                        fragment.getString(StringIds.title_payment_error_product)
                    )
                }
            }

            3 -> { // launchProduct
                val purchase = arg as ProductDetails
                // This is null when the product has no subscription offer details. A present but
                // empty list makes first() throw.
                val offerToken = purchase.subscriptionOfferDetails?.first()?.offerToken

                val params = BillingFlowParams.ProductDetailsParams.newBuilder()
                // setProductDetails sets the one-time offer token first. A non-blank token for a
                // "subs" product then replaces it.
                params.setProductDetails(purchase)
                val productType = purchase.productType

                // For example, a "subs" product with token "abc" gets "abc". An "inapp" product
                // keeps what setProductDetails set, even if offerToken is non-null.
                if ((productType == "subs" && !offerToken.isNullOrBlank())) {
                    params.setOfferToken(offerToken)
                }

                // build() requires the product details and an offer token.
                val paramsList = listOf(
                    params.build()
                )

                val builder = BillingFlowParams.newBuilder()
                builder.setProductDetailsParamsList(ArrayList(paramsList))

                // Subscriptions are not launched here. BillingCallback receives the builder and
                // decides later, after the owned subscriptions are queried.
                when (productType) {
                    "subs" -> {
                        fragment.billingLifecycle?.querySubscriptions(
                            BillingCallback(fragment, builder, 1, purchase)
                        )
                    }

                    else -> {
                        val fParam = builder.build()
                        fragment.launchBillingFlow(fParam)
                    }
                }
            }

            4 -> { // showOrHideLoading
                val shouldShow = arg as Boolean
                when {
                    // true starts the timer and loader; false cancels both.
                    shouldShow -> fragment.startTimerAndShow()

                    else -> fragment.cancelTimerAndHide()
                }
            }

            5 -> { // postUserInfor
                val userInfor = arg as UserInfor
                // postValue hands the value to the main thread, so this branch may run off it.
                fragment.mainViewModel.userInfoLiveData.postValue(userInfor)
            }

            6 -> { // loadNextUrl
                val result = arg as VerifyPurchaseResult
                val nextUrl = result.next_url
                // A null next_url leaves the WebView and the loading dialog untouched.
                if (nextUrl != null) {
                    fragment.binding.webview.onResume()
                    fragment.binding.webview.loadUrl(nextUrl)
                    // The dismiss is skipped when no loading dialog is held.
                    LoadingDialog.dialog?.dismiss()
                }
            }

            7 -> { // reportError
                val error = arg as ErrorState
                // A detached fragment has no context, so nothing is reported then.
                fragment.context?.let { f_2.A0(it, error.errorCode) }
            }

            else -> { // restoreExec
                // A null purchase is accepted here, and the script then becomes
                // exec_restore('null').
                val purchase = arg as Purchase?
                val execJs = "exec_restore('${purchase?.originalJson}')"
                fragment.getWebViewClient()
                    .evaluateJs(
                        fragment.binding.webview,
                        execJs
                    )
            }
        }
    }
}
