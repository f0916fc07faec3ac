package jp.co.welrefen.netkeiba.ui.modules.slidetop

import ads.SingleEventLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Survives configuration changes, so re-attached observers get the latest pageItems and eventItems
 * again.
 */
class SlideTopViewModel : ViewModel() {
   val pageItems: MutableLiveData<SlideTopEnum> = MutableLiveData()
   val eventItems: MutableLiveData<SlideTopDataEvent?> = MutableLiveData()
   val slideRepository: SingleEventLiveData<SlideTopDataItem?> = SingleEventLiveData()
   private var currentIndex: Int = 0
}
