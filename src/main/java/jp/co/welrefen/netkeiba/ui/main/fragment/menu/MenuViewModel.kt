/*
 * Holds one observable Boolean, false at start, for data-bound views.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.menu

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class MenuViewModel : ViewModel() {
    val isMenuVisible   = ObservableField<Boolean>(false)
}
