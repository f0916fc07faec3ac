/*
 * Exposes one observable Boolean, starting false, that data-bound views can watch.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.livetv

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class LiveTVViewModel : ViewModel() {
    val isLiveTvVisible = ObservableField<Boolean>(false)
}
