package jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api3.RemoteApi
import dagger.hilt.android.lifecycle.HiltViewModel
import disposable.DisposableBag
import javax.inject.Inject
import app.sharedprefs.SharedPrefsHolder

/**
 * Activity-scoped through activityViewModels, so share state outlives GalnoVelModeFragment and is
 * shared with other fragments of the same activity.
 */
@HiltViewModel
class GalnoVelShareViewModel @Inject constructor(
    val raceRepository: RemoteApi,
    raceSharedPrefsDataSource: SharedPrefsHolder
) : ViewModel() {

    val disposables = DisposableBag(0)

    val shareUrlLiveData = MutableLiveData<String>()
    val shareImageLiveData = MutableLiveData<Bitmap>()

    var isSharing: Boolean = false

    val shareStateLiveData = MutableLiveData<Any?>()
    val shareLoadingLiveData = MutableLiveData<Boolean>()
    val shareErrorLiveData = MutableLiveData<Any?>()

    var shareRaceId: String? = null
    var shareHorseId: String? = null
    var shareTitle: String? = null

    /** Whether the user is premium (the four premium membership levels). */
    var isPremium: Boolean = false

    /** The shown race's name, special race flag and grade, for the share text. */
    var raceName: String? = null
    var tokubetsuRace: String? = null
    var gradeCd: String? = null

}
