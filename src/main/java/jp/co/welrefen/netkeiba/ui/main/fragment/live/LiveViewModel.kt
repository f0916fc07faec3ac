/*
 * Exposes one observable Boolean, false at start, for data-bound views.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.live

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class LiveViewModel : ViewModel() {
    val isLive = ObservableField<Boolean>(false)
}
