package jp.co.welrefen.netkeiba.ui.modules.obdemex

import androidx.lifecycle.ViewModel
import jp.co.welrefen.base.entity.Cymevo
import ads.SingleEventLiveData

/**
 * Holds the Cymevo that one race page displays.
 */
class RaceViewModel : ViewModel() {
    val selectedRace = SingleEventLiveData<Cymevo?>()
    override fun onCleared() {
        selectedRace.value = null
        super.onCleared()
    }
}
