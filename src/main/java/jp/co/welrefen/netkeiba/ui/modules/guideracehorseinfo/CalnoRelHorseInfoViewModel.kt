package jp.co.welrefen.netkeiba.ui.modules.guideracehorseinfo

import ads.SingleEventLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the loading and shimmer flags that CalnoRelHorseInfoFragment observes.
 */
class CalnoRelHorseInfoViewModel : ViewModel() {

    val isLoading = SingleEventLiveData<Boolean>()
    val isRefreshing = SingleEventLiveData<Boolean>()

    /** Whether the express status panel is open; PanelToggleClickListener 0 inverts it. */
    val isShowExpressStatus = MutableLiveData<Boolean>()

    /** Whether the race form panel is open; PanelToggleClickListener 1 inverts it. */
    val isShowRaceForm = MutableLiveData<Boolean>()

}
