/*
 * Routes one observer's result to one of two view models, and kind selects the route. The two
 * generic fields, productManagedId and product, carry different things on each route. For kind 0
 * they carry the billing builder and the purchase, which are forwarded as a restore request. For
 * the other kinds they carry the horse list and a load key, and the list's marks are filled in
 * from the delivered data.
 */
package app.billing2

import androidx.lifecycle.ViewModel
import app.model.enums.MarkValue
import app.result.ErrorHandlingObserver
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.Mark
import jp.co.welrefen.base.entity.ProrationMode
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.netkeiba.billing.BillingViewModel
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableViewModel

/**
 * Kind 0 expects a BillingViewModel, a BillingFlowParams.Builder and a Purchase. Any other kind
 * expects a GalnoVelTableViewModel, a List<GalnoVel> and a String key. Any mismatch throws
 * ClassCastException.
 */
class ViewModelCallback(
    val viewModel: ViewModel,
    private val productManagedId: Any?,
    private val product: Any?,
    private val kind: Int
) : ErrorHandlingObserver() {
    override fun showError(errorState: ErrorState) {
        when (kind) {
            // Only the billing view model's error stream is told; nothing else changes.
            0 -> {
                (viewModel as BillingViewModel).purchaseErrorLiveData.postValue(errorState)
            }
            else -> {
                (viewModel as GalnoVelTableViewModel).let {
                    it.errorLiveData.postValue(errorState)
                    // Clearing loadedKey on failure means the key no longer matches the one just
                    // requested.
                    it.loadedKey = ""
                }
            }
        }
    }

    override fun showData(data: Any) {
        when (kind) {
            0 -> {
                // The Triple sent to restoreLiveData holds the builder, the purchase and the
                // proration mode turned into a string.
                val oldPurchase = data as ProrationMode
                (viewModel as BillingViewModel).restoreLiveData.postValue(
                    Triple(
                        productManagedId as BillingFlowParams.Builder,
                        product as Purchase,
                        oldPurchase.prorationMode.toString()
                    )
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val markArray = data as List<Mark>
                (viewModel as GalnoVelTableViewModel).apply {
                    @Suppress("UNCHECKED_CAST")
                    val list = productManagedId as List<GalnoVel>
                    // Each horse takes the mark of every entry with the same seq, so with
                    // duplicate seqs the last one wins. For example, horses with seq 1 and 2 and
                    // marks [seq 1 → 3] give horse 1 the mark "3" and horse 2 MARK_0. The list is
                    // changed in place.
                    list.forEach { horse ->
                        markArray.forEach {
                            if (horse.seq == it.seq) {
                                horse.mark = it.mark.toString()
                            }
                        }
                        if (markArray.none { it.seq == horse.seq }) {
                            horse.mark = MarkValue.MARK_0.value
                        }
                    }
                    // The list is handed over only after every horse has a mark, and loadedKey is
                    // set after that.
                    updateHorseList(list)
                    loadedKey = product as String
                }
            }
        }
    }
}
