package jp.co.welrefen.netkeiba.ui.modules.heldofweek

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HeldOfWeekViewModel : ViewModel() {

    /**
     * Receives the top page's CymevoResult. Typed Any?. The fragment passes each non-null value to WeekHeldAdapter.setHeldOfWeeks.
     */
    val scheduleResult = MutableLiveData<Any?>()

}
