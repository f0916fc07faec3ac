/*
 * Holds one untyped live value, liveRaces, which the fragment binds to its layout and observes.
 */
package jp.co.welrefen.netkeiba.ui.modules.racelive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RaceLiveViewModel @Inject constructor() : ViewModel() {
    val liveRaces = MutableLiveData<Any>()
}
