/*
 * Holds one observable loading flag, starting false, for layouts using data binding.
 */
package jp.co.welrefen.netkeiba.ui.modules.internalwebview

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class InternalWebviewViewModel : ViewModel() {

    val isLoading = ObservableField(false)

}
