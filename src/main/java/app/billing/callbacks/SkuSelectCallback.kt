/*
 * Handles purchase selection and launch events for the fragment, with the event kind fixed by the
 * branch number. Branch 0 saves and restores a purchase list. Branches 1 and 2 take a string and
 * are handled again by branch in invoke0: one starts a purchase and the other logs an error. Any
 * other branch, which the secondary constructor sets to 3, adds subscription update parameters to
 * the builder when the Triple's string maps to a proration mode, then launches the billing flow.
 */
package app.billing.callbacks

import android.text.TextUtils
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import java.util.Objects
import jp.co.welrefen.netkeiba.billing.BillingViewModel
import jp.co.welrefen.netkeiba.ui.main.MainActivity

class SkuSelectCallback(
    private val fragment: PopupDialogBottomSheetFragment,
    private val viewModel: BillingViewModel,
    private val branch: Int
) : (Any?) -> Unit {

    /**
     * The arguments come in the reverse order of the primary constructor. This overload always
     * builds the launch-billing handler.
     */
    constructor(billingViewModel: BillingViewModel, f: PopupDialogBottomSheetFragment)
            : this(f, billingViewModel, branch = 3)

    override fun invoke(arg: Any?) {
        when (branch) {
            0 -> { // restorePurchases
                run {
                    val purchases = arg as List<Purchase>
                    // An empty list does nothing, and the loader is not shown.
                    if (purchases.isNotEmpty()) {
                        fragment.startTimerAndShow()
                        Objects.toString(purchases)
                        // Purchases are saved locally before the restore request is sent.
                        viewModel.saveLocalPurchases(purchases)
                        viewModel.restorePurchases(purchases)
                    }
                    Unit
                }
            }

            1 -> { // launchPurchase
                run {
                    invoke0(arg as String)
                }
            }

            2 -> { // onLogError
                run {
                    invoke0(arg as String)
                }
            }

            else -> { // onLaunchBilling
                run {
                    val t = arg as Triple<BillingFlowParams.Builder, Purchase, String>
                    // Launch the billing flow
                    Objects.toString(t.third)
                    val vm = BillingViewModel
                    // A null proration mode skips the update parameters, so the builder launches
                    // as a plain purchase.
                    val updateProrationMode = vm.toProrationMode(t.third)

                    if (updateProrationMode != null) {
                        val mProrationMode = updateProrationMode.toInt()
                        val mBuilder = t.first
                        val oldToken = t.second.purchaseToken
                        // The external transaction id is always null here, so hasSubscriptionId is
                        // false and the first throw cannot occur. An empty old token throws the
                        // second exception, and a non-empty one sets the update parameters.
                        val hasOldToken = !(TextUtils.isEmpty(oldToken) && TextUtils.isEmpty(null))
                        val hasSubscriptionId = !TextUtils.isEmpty(null)
                        if (hasOldToken && hasSubscriptionId) {
                            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                        } else if (!hasOldToken && !hasSubscriptionId) {
                            throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                        } else {
                            val mBuilder2 = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            mBuilder2.setOldPurchaseToken(oldToken)
                            mBuilder2.setReplaceProrationMode(mProrationMode)
                            val build1 = mBuilder2.build()
                            mBuilder.setSubscriptionUpdateParams(build1)
                        }
                    }

                    t.first.build()
                    val fParam = t.first.build()
                    fragment.launchBillingFlow(fParam)
                    Unit
                }
            }
        }
    }

    /**
     * This runs only from branches 1 and 2 of invoke. Branch 1 is matched here, and any other
     * value falls through to error logging.
     */
    private fun invoke0(arg: String) {
        when (branch) {
            1 -> { // launchPurchase
                run {
                    val id = arg
                    // Launch the billing flow
                    fragment.startTimerAndShow()
                    // A missing key yields the string "null". For example, an unknown id "x"
                    // passes "null", "x", "null".
                    viewModel.launchPurchase(
                        viewModel.productTypeMap[id].toString(),
                        id,
                        viewModel.goodsCdMap[id].toString()
                    )
                    Unit
                }
            }

            else -> { // onLogError
                run {
                    // The error text is logged against the view model's last product id, with the
                    // other two fields left empty.
                    val err = arg
                    (fragment.activity as? MainActivity)?.logPurchaseError(
                        "",
                        viewModel.lastProductId,
                        "",
                        err
                    )
                }
            }
        }
    }
}
