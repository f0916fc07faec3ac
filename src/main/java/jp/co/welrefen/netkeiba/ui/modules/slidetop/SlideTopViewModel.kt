/*
 * Holds the slide-top screen's observable state: the headline pages, an optional announcement and
 * a nullable string sent once through SingleEventLiveData.
 */
package jp.co.welrefen.netkeiba.ui.modules.slidetop

import ads.SingleEventLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.co.welrefen.base.entity.Announcement
import jp.co.welrefen.base.entity.Headline

class SlideTopViewModel : ViewModel() {
   val pageItems: MutableLiveData<Headline> = MutableLiveData()
   val eventItems: MutableLiveData<Announcement?> = MutableLiveData()
   val slideRepository: SingleEventLiveData<String?> = SingleEventLiveData()
   private var currentIndex: Int = 0
}
