/*
 * Holds the topics list as LiveData and resets it to null when the view model is cleared.
 */
package jp.co.welrefen.netkeiba.ui.modules.topics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel for the Topics screen.
 */
class TopicsViewModel : ViewModel() {

    val topics = MutableLiveData<List<Any>?>()

    override fun onCleared() {
        super.onCleared()
        topics.value = null
    }
}
