package jp.co.welrefen.netkeiba.ui.modules.heldofweek

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HeldOfWeekViewModel : ViewModel() {

    /**
     * Typed Any?. The fragment passes each non-null value to WeekHeldAdapter.setHeldOfWeeks.
     */
    val heldOfWeeks = MutableLiveData<Any?>()

}
