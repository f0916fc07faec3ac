package app.webview

import androidx.lifecycle.Observer
import app.resources2.StringIds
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
                val list = value as List<String>
                fragment.hideLoading()
                Objects.toString(list)
                fragment.billingViewModel.setProducts(list)
                fragment.billingViewModel.queryProductDetails(list)
            }
            1 -> {
                val message = fragment.getString(StringIds.title_payment_error_product)
                fragment.showMessage(message)
            }
            2 -> {
                val productId = value as String
                fragment.hideLoading()
                fragment.billingViewModel.purchase(
                    fragment.billingViewModel.productPlanMap[productId].toString(),
                    productId,
                    fragment.billingViewModel.productOfferMap[productId].toString()
                )
            }
            3 -> {
                val productId = value as String
                (fragment.activity as MainActivity).openPaymentPage("", fragment.billingViewModel.paymentUrl, "", productId)
            }
            else -> {
                val isDone = value as Boolean
                if (isDone) {
                    fragment.hideLoading()
                } else {
                    fragment.showLoading()
                }
            }
        }
    }
}
