/*
 * Takes a list emitted by a LiveData observer, copies each item with its identifier fields passed
 * through PurchaseFieldConverter, and sets the new ArrayList on the target LiveData. Mode 0
 * expects LocalPurchase items and converts orderId and goodCd; any other mode expects PurchaseInfo
 * and converts productId and goodCd.
 */
package app.billing

import androidx.lifecycle.MutableLiveData

import converter.PurchaseFieldConverter

import jp.co.welrefen.base.db.billing.LocalPurchase
import jp.co.welrefen.base.db.billing.PurchaseInfo

// リスト更新
class PurchaseListUpdater(private val liveData: MutableLiveData<ArrayList<Any?>>, private val mode:Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The untyped entry point casts its argument to List, so a value that is not a list throws
        // ClassCastException.
        invoke(p1 as List<*>)
    }

    fun invoke(list: List<*>) {
        if(mode ==0) {
            val arrayList2: ArrayList<Any?> = ArrayList<Any?>()
            for (localPurchase in list) {
                arrayList2.add((localPurchase as LocalPurchase).copy(
                    orderId = PurchaseFieldConverter.convert(localPurchase.orderId),
                    goodCd = PurchaseFieldConverter.convert(localPurchase.goodCd)
                ))
            }
            // A new list is set each time rather than changing the old one in place, so observers
            // always see a fresh instance.
            liveData.setValue(arrayList2)
        }else{
            val arrayList2: ArrayList<Any?> = ArrayList<Any?>()
            for (purchaseInfo in list as List<PurchaseInfo>) {
                    arrayList2.add(
                        purchaseInfo.copy(
                            PurchaseFieldConverter.convert(purchaseInfo.productId),
                            PurchaseFieldConverter.convert(purchaseInfo.goodCd),
                            purchaseInfo.purchaseType
                        )
                    )
            }
            liveData.setValue(arrayList2)
        }
    }
}
