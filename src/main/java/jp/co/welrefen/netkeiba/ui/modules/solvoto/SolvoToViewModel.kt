/*
 * Holds two observable values watched by the fragment: an untyped features value and an Int
 * loader.
 */
package jp.co.welrefen.netkeiba.ui.modules.solvoto

import ads.SingleEventLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class SolvoToViewModel @Inject constructor() : ViewModel() {

    val features = MutableLiveData<Any>()

    val loader = SingleEventLiveData<Int>()
}
