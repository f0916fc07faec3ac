package jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api3.RemoteApi
import app.galnovel.ui.HorseTabRequests
import dagger.hilt.android.lifecycle.HiltViewModel
import disposable.DisposableBag
import javax.inject.Inject
import app.sharedprefs.SharedPrefsHolder
import jp.co.welrefen.base.entity.DataRaceItem
import jp.co.welrefen.base.entity.PedigreeResponseItem
import jp.co.welrefen.base.entity.RaceResultResponseItem
import jp.co.welrefen.base.entity.RaceTrainingResponse
import jp.co.welrefen.base.entity.StableReportItem
import trainingtime.listeners.TrainingHeader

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

    /** Whether the horse tabs show the simple view (the data tab's three-item mode off). */
    var isSimple: Boolean = false

    /** The shown race's name, special race flag and grade, for the share text. */
    var raceName: String? = null
    var tokubetsuRace: String? = null
    var gradeCd: String? = null

    /** The race requests of the horse tabs (pedigree, data, training, report). */
    val repository = HorseTabRequests(raceRepository)

    val compositeDisposable: DisposableBag
        get() = disposables

    /** Pedigree of the race's horses (one item per horse id), for the pedigree tab. */
    val horseInfo = MutableLiveData<List<PedigreeResponseItem>?>()

    /** Data analysis of the race's horses (one item per horse id), for the data tab. */
    val navigationLiveData = MutableLiveData<List<DataRaceItem>?>()

    /** Training times of the race's horses (one item per horse id), for the training tab. */
    val trainingLiveData = MutableLiveData<List<RaceTrainingResponse>?>()

    /** Stable reports of the race's horses (one item per horse id), for the report tab. */
    val stableLiveData = MutableLiveData<List<StableReportItem>?>()

    /** Past results of the race's horses, read by the horse pages. */
    val resultsLiveData = MutableLiveData<List<RaceResultResponseItem>?>()

    /** True asks the data tab to expand every section; set back to false once handled. */
    val expanded = MutableLiveData<Boolean>()

    /** The training tab's race headers: this race's and the previous one's. */
    val headerLiveData = MutableLiveData<TrainingHeader>()

    /** Posted true a moment after a horse page is selected, when the horse mode is ready for it. */
    val loadingState = MutableLiveData<Boolean>()

    /** Whether the training lists show every entry (premium users) or only the first one. */
    val shareData: Boolean
        get() = isPremium

}
