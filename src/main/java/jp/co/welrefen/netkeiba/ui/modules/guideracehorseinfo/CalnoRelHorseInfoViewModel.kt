package jp.co.welrefen.netkeiba.ui.modules.guideracehorseinfo

import ads.SingleEventLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the loading and shimmer flags that CalnoRelHorseInfoFragment observes.
 */
class CalnoRelHorseInfoViewModel : ViewModel() {

    val isLoading = SingleEventLiveData<Boolean>()
    val isRefreshing = SingleEventLiveData<Boolean>()

}
