/*
 * Routes the success or error result of one request into view-model state, with the handling
 * chosen by kind and with target and payload read as different types per kind. For KIND_VIDEO it
 * flags the VideoDownload and posts it on MainViewModel. For KIND_AUTH it calls target with the
 * user info or payload with the error. KIND_BYE refreshes LorreLorViewModel lists, and KIND_HORSE
 * marks bookmarked races in payload's CymevoResult. Any other kind feeds a GalnoVelTableViewModel,
 * and showData sends user info through onUserInfo for auth and unknown kinds.
 */
package app.main

import app.model2.VideoDownload
import app.result.ErrorHandlingObserver
import java.io.File
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.BookmarkRaceList
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListViewModel
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableViewModel

/**
 * target and payload must hold the types that the chosen branch casts to, or the cast throws a
 * ClassCastException before any state is posted.
 */
class ViewModelCallback(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : ErrorHandlingObserver() {

    override fun showError(errorState: ErrorState) {
        when (kind) {
            KIND_VIDEO -> {
                val vd = target as VideoDownload
                // Failure is marked on the same VideoDownload object that showData marks true, so
                // observers of statusLiveData read the outcome from the posted object.
                vd.isDownloadSuccess = false
                (payload as MainViewModel).statusLiveData.postValue(vd)
            }
            // For auth, payload holds the error callback and target holds the success callback
            // used in onUserInfo, so a null payload turns the error into a no-op.
            KIND_AUTH -> (payload as ((ErrorState) -> Unit)?)?.invoke(errorState)
            KIND_BYE -> {
                // A null target means no ids are known, so today's races are reloaded instead of
                // posting ids. Both paths then reload the cymevo list.
                val todayIds = target as List<String>?
                if (todayIds == null) {
                    (payload as LorreLorViewModel).loadTodayRaces()
                } else {
                    (payload as LorreLorViewModel).raceDetailData.postValue(todayIds)
                }
                (payload as LorreLorViewModel).loadCymevoList()
                (payload as LorreLorViewModel).raceInfoLiveData.postValue(errorState)
            }
            KIND_HORSE -> {
                val vm = target as RaceListViewModel
                // The same reset runs after a successful post in showData, so both outcomes leave
                // the view model reset.
                vm.resetState()
                vm.raceListLiveData.postValue(errorState)
            }
            else -> {
                // Any kind other than the four constants lands here, and target must then be a
                // GalnoVelTableViewModel.
                val vm = target as GalnoVelTableViewModel
                vm.errorLiveData.postValue(errorState)
                // An empty currentRaceId makes the next onUserInfo skip the odds reload, because
                // that step checks for an empty id.
                vm.currentRaceId = ""
            }
        }
    }

    override fun showData(response: Any) {
        when (kind) {
            KIND_VIDEO -> {
                // The response is only checked to be a File and its content is not used. A
                // non-File response throws before the success flag is set.
                response as File
                val vd = target as VideoDownload
                vd.isDownloadSuccess = true
                (payload as MainViewModel).statusLiveData.postValue(vd)
            }
            KIND_AUTH -> onUserInfo(response as UserInfor)
            KIND_BYE -> {
                // Unlike the error path, the fetched CymevoResult goes to raceListData and nothing
                // is posted to raceInfoLiveData.
                response as CymevoResult
                val todayIds = target as List<String>?
                if (todayIds == null) {
                    (payload as LorreLorViewModel).loadTodayRaces()
                } else {
                    (payload as LorreLorViewModel).raceDetailData.postValue(todayIds)
                }
                (payload as LorreLorViewModel).loadCymevoList()
                (payload as LorreLorViewModel).raceListData.postValue(response)
            }
            KIND_HORSE -> {
                response as BookmarkRaceList
                val vm = target as RaceListViewModel
                val liveData = vm.resultLiveData
                // payload is a CymevoResult loaded earlier; its races are flagged in place and the
                // same object is posted.
                val list = payload as CymevoResult
                // Flag every race whose id is in the bookmark list
                list.cymevoList?.forEach { cymevo ->
                    cymevo.cymevo?.forEach { race ->
                        race.race?.forEach {
                            // A null raceList gives null, which the == true check treats as not
                            // bookmarked. Flags are only set to true, so a race flagged before
                            // stays flagged; for example, raceList ["A","C"] with races A, B and C
                            // flags A and C and leaves B unchanged.
                            if (response.raceList?.contains(it.raceId) == true) {
                                it.isBookmark = true
                            }
                        }
                    }
                }
                liveData.postValue(list)
                vm.resetState()
            }
            else -> onUserInfo(response as UserInfor)
        }
    }

    /**
     * For unknown kinds, target must be a GalnoVelTableViewModel and payload the String id of the
     * race now being loaded.
     */
    fun onUserInfo(response: UserInfor){
        when (kind) {
            KIND_AUTH -> (target as ((UserInfor) -> Unit)?)?.invoke(response)
            else -> {
                val vm = target as GalnoVelTableViewModel
                vm.userInfoLiveData.postValue(response)
                // The shown horses' odds reload for the race loaded so far, before currentRaceId is
                // replaced from payload.
                // Before the first load no race's horses are shown, so nothing is reloaded.
                if (vm.currentRaceId.isNotEmpty()) vm.loadOdds(vm.currentRaceId, false, vm.horseList)
                vm.currentRaceId = payload as String
            }
        }
    }

    /**
     * These constants are private, so callers pass the raw ints 0 to 3; any other int selects the
     * GalnoVelTableViewModel branch.
     */
    companion object {
        private const val KIND_AUTH = 0
        private const val KIND_VIDEO = 1
        private const val KIND_BYE = 2
        private const val KIND_HORSE = 3
    }
}
