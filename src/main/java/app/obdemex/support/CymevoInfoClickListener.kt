/*
 * Turns taps on info rows and other-date rows into navigation, with kind choosing the route. The
 * held fragment is cast to the type that kind expects, so a mismatch throws ClassCastException. In
 * the bottom-sheet cases the sheet is dismissed, and the same call is forwarded to the sheet's
 * stored listener, whose own kind and fragment then decide the action. The RaceTableFragment case
 * either opens a race list or switches the table to another race in place.
 */
package app.obdemex.support

import androidx.fragment.app.Fragment

import app.bottomsheet.DateBottomSheet
import app.race.InfoSelectionCallback
import app.resources2.StringIds
import app.ui.adapter.OtherDateRowHandler
import jp.co.welrefen.base.entity.Info
import jp.co.welrefen.base.entity.OtherDateItem
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import jp.co.welrefen.netkeiba.ui.modules.obdemex.RaceFragment

import kotlin.Triple

/**
 * 開催情報と他日程の選択を受け取るリスナー。kind で対象のフラグメントを切り替える
 * - kind 0: CymevoInfoBottomSheet（開催情報）/ RaceTableFragment（日程）
 * - それ以外: RaceFragment（開催情報）/ DateBottomSheet（日程）
 */
class CymevoInfoClickListener(
        val fragment: Fragment,
        val kind: Int
) : InfoSelectionCallback, OtherDateRowHandler {

    /**
     * With kind 0 the fragment must be a CymevoInfoBottomSheet whose listener is a
     * CymevoInfoClickListener; any other type throws ClassCastException.
     */
    override fun onInfoSelected(info: Info, position: Int) {
        when (kind) {
            0 -> {
                // CymevoInfoBottomSheet.adapter.listener
                val sheet = fragment as CymevoInfoBottomSheet
                sheet.dismiss()
                (sheet.listener as CymevoInfoClickListener).onInfoSelected(info, position)
            }
            else -> {
                // RaceFragment
                val url = info.link
                // A null link ends the call without doing anything. Otherwise the fragment's
                // activity must be a MainActivity, or the cast throws.
                if (url != null) {
                    val activity = (fragment as RaceFragment).activity as MainActivity
                    activity.openUrl(url)
                }
            }
        }
    }

    override fun onDateSelected(item: OtherDateItem) {
        when (kind) {
            0 -> {
                // RaceTableFragment
                val raceTable = fragment as RaceTableFragment
                // Returns early when the fragment has no context or its view binding is gone, so
                // nothing runs after the view is destroyed.
                val context = raceTable.context ?: return
                if (raceTable._binding == null) return
                // Branch on !item.raceId.isNullOrBlank()
                val rid = item.raceId
                // A null, empty or whitespace-only raceId takes the race-list route. For example,
                // a date row with no race id whose cymevoDate equals text_keisai_date_0 opens the
                // race list with three empty strings.
                if (rid.isNullOrBlank()) {
                    // No raceId branch: date string check
                    val todayStr = context.getString(StringIds.text_keisai_date_0)
                    if (item.cymevoDate == todayStr) {
                        val mainActivity = raceTable.activity as MainActivity
                        mainActivity.openRaceList("", "", "")
                    } else {
                        val vmResultRaw = raceTable.raceTableViewModel.eventLiveData.value
                        @Suppress("UNCHECKED_CAST")
                        val vmResult = (vmResultRaw as? Triple<Race, *, *>) ?: return
                        val race = vmResult.first ?: return
                        val groupId = race.previousGroupId ?: return
                        val mainActivity = raceTable.activity as MainActivity
                        mainActivity.openRaceList(groupId, "", "")
                    }
                } else {
                    // With raceId branch
                    raceTable.raceTableViewModel.selectedRaceId = rid
                    raceTable.raceTableViewModel.isSortEnabled = false
                    raceTable.raceTableViewModel.isScrolling = false
                    val horseTableFragment = raceTable.galnoVelTableFragment
                    horseTableFragment.raceId = rid
                    raceTable.reloadRace(rid)
                    raceTable.binding.setOtherDateItem(item)
                    // The peeked history entry must be a Triple, or the cast throws. The same
                    // entry is passed to both pushRacePage and resetLoadTimes.
                    val vmHistoryRaw = raceTable.raceTableViewModel.urlPages.peek()
                    @Suppress("UNCHECKED_CAST")
                    val vmHistory = vmHistoryRaw as Triple<Int, String?, String>
                    raceTable.pushRacePage(rid, vmHistory)
                    raceTable.reloadCurrentTab(rid, false)
                    raceTable.resetLoadTimes(rid, vmHistory)
                }
            }
            else -> {
                // DateBottomSheet
                val sheet = fragment as DateBottomSheet
                // The date path works the same way: dismiss, then hand off to dateListener, which
                // must be a CymevoInfoClickListener.
                sheet.dismiss()
                (sheet.dateListener as CymevoInfoClickListener).onDateSelected(item)
            }
        }
    }
}
