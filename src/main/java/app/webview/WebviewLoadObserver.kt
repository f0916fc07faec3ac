/*
 * One observer class serves five LiveData streams of the web view's billing flow and picks its
 * behaviour by type. How value is cast depends on type, so attaching it to a stream of another
 * element type throws ClassCastException.
 */
package app.webview

import androidx.lifecycle.Observer
import app.resources2.StringIds
import com.android.billingclient.api.Purchase
import java.util.Objects
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment

class WebviewLoadObserver(commonWebviewFragment: CommonWebviewFragment, type: Int) : Observer<Any?> {
    val type: Int
    val fragment: CommonWebviewFragment

    init {
        this.type = type
        this.fragment = commonWebviewFragment
    }

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Purchase>
                // Type 0 hides the loading view, then gives the purchase list first to
                // saveLocalPurchases and then to restorePurchases.
                fragment.hideLoading()
                Objects.toString(list)
                fragment.billingViewModel.saveLocalPurchases(list)
                fragment.billingViewModel.restorePurchases(list)
            }
            1 -> {
                // Type 1 ignores value and only shows the product error message.
                val message = fragment.getString(StringIds.title_payment_error_product)
                fragment.showMessage(message)
            }
            2 -> {
                val productId = value as String
                fragment.hideLoading()
                // A productId missing from either map is passed on as the text "null", because
                // toString on a null value gives that.
                fragment.billingViewModel.launchPurchase(
                    fragment.billingViewModel.productTypeMap[productId].toString(),
                    productId,
                    fragment.billingViewModel.goodsCdMap[productId].toString()
                )
            }
            3 -> {
                // The product logged is lastProductId from the view model, and the emitted string
                // goes in the last argument.
                val productId = value as String
                (fragment.activity as MainActivity).logPurchaseError("", fragment.billingViewModel.lastProductId, "", productId)
            }
            else -> {
                // The value is the billing client's loading flag: false means the flow is done.
                val isDone = !(value as Boolean)
                if (isDone) {
                    fragment.hideLoading()
                } else {
                    fragment.showLoading()
                }
            }
        }
    }
}
