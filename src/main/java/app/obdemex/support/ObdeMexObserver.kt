/*
 * Applies three LiveData streams to ObdeMexFragment's adapters, pager and selection state, with
 * the branch fixed by kind. A CymevoResult fills the race list, may start a one-off group status
 * fetch, and publishes weekSelection and raceSelectEvent. A week index rebuilds the tabs and pager
 * pages from cymevoResultLiveData. A true flag does the same rebuild for the current
 * weekSelection, then selects the day and page and sets the flag back to false. The last two
 * branches do nothing until the view model holds a result.
 */
package app.obdemex.support

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexFragment
import jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexViewModel
import kotlinx.coroutines.internal.f_2
import app.ui.lambdas.ViewModelResultCallback as ViewModelSubscriber

/**
 * One observer serves three streams, and kind decides how value is cast. Kind 0 takes a
 * CymevoResult, kind 1 an Int index and any other kind a Boolean. A value of another type throws
 * ClassCastException.
 */
class ObdeMexObserver private constructor(
    private val kind: Int,
    private val fragment: ObdeMexFragment,
    private val viewModel: ObdeMexViewModel
) : Observer<Any?> {

    /**
     * This form fixes kind to 0, the CymevoResult branch.
     */
    constructor(fragment: ObdeMexFragment, viewModel: ObdeMexViewModel) : this(0, fragment, viewModel)

    /**
     * Same as the primary constructor with kind last: 0 picks the result branch, 1 the index
     * branch and any other number, such as 2, the Boolean branch.
     */
    constructor(viewModel: ObdeMexViewModel, fragment: ObdeMexFragment, kind: Int) : this(kind, fragment, viewModel)

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value fails this cast too, since the target type is non-null; the result
                // is then kept on the fragment, where the page listener and the Boolean branch
                // read it.
                val cymevoResult = value as CymevoResult
                // 开催データ
                fragment.cymevoResult = cymevoResult
                fragment.binding.setCymevoResult(cymevoResult)
                val mainViewModel = fragment.mainViewModel
                if (mainViewModel.isMaintenance) {
                    // Consume the one-shot flag and fetch data for this result's group
                    mainViewModel.isMaintenance = false
                    // A null groupId is sent as an empty group id.
                    val groupId = cymevoResult.groupId ?: ""
                    val userKey = viewModel.cookieDataSource.getNkAuth()
                    // The auth value from the cookie source is sent as the user key, and
                    // subscribeWith starts the request with a ViewModelSubscriber built from
                    // viewModel and 1.
                    val observable = viewModel.cymevoRepository.fetchGroupStatus(userKey, groupId)
                    val subscriber = ViewModelSubscriber(viewModel, 1)
                    observable.subscribeWith(subscriber)
                    f_2.U(viewModel.compositeDisposable, subscriber)
                }
                val cymevoList = cymevoResult.cymevoList
                // A null list leaves every adapter unchanged, yet the layout listener at the end
                // is still added.
                if (cymevoList != null) {
                    // An empty list clears the race list, tabs and pages but keeps the old grid,
                    // since GridLayoutManager rejects a span count below 1.
                    if (cymevoList.isEmpty()) {
                        fragment.cymevoAdapter.clear()
                        fragment.raceAdapter.clear()
                        fragment.pagerAdapter?.let { pagerAdapter ->
                            pagerAdapter.items.clear()
                            pagerAdapter.notifyDataSetChanged()
                        }
                    } else {
                        // One column per cymevoList entry: 4 entries give a 4-span grid.
                        fragment.binding.raceListView.layoutManager = GridLayoutManager(fragment.requireContext(), cymevoList.size)
                        // The tabs are highlighted at findRaceIndex, while the race list and
                        // weekSelection both use findCymevoIndex.
                        fragment.cymevoAdapter.selectPosition(fragment.findRaceIndex(cymevoResult, cymevoList))
                        fragment.raceAdapter.selectedPosition = fragment.findCymevoIndex(cymevoResult, cymevoList)
                        val raceItems = fragment.raceAdapter.items
                        raceItems.clear()
                        raceItems.addAll(cymevoList)
                        fragment.raceAdapter.notifyDataSetChanged()
                        // weekSelection is set before raceSelectEvent turns true, and the Boolean
                        // branch reads weekSelection when it sees true.
                        fragment.obdeMexViewModel.weekSelection.value = fragment.findCymevoIndex(cymevoResult, cymevoList)
                        fragment.obdeMexViewModel.raceSelectEvent.value = true
                    }
                }

                // A new listener carrying this result is added on every result, and the view tree
                // calls it on global layout.
                fragment.binding.viewPager.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(fragment, cymevoResult))
            }
            1 -> {
                // A null value fails this cast; the index picks one entry from the view model's
                // stored result, not from fragment.cymevoResult.
                val intValue = value as Int
                // intValue must be a valid index into cymevoList. Nothing here checks its bounds.
                when (viewModel.cymevoResultLiveData.value as CymevoResult?) {
                    null -> {}
                    else -> {
                        val cymevoList = (viewModel.cymevoResultLiveData.value as CymevoResult).cymevoList
                        if (cymevoList != null) {
                            when (cymevoList[intValue]) {
                                null -> {}
                                else -> {
                                    val cymevo = cymevoList[intValue].cymevo
                                    if (cymevo != null) {
                                        // There is one tab column per cymevo entry.
                                        fragment.binding.raceTabView.layoutManager = GridLayoutManager(fragment.requireContext(), cymevo.size)
                                        // Tabs, weekCymevoList and pages are all filled from the
                                        // same cymevo, so tab i and page i name the same entry, as
                                        // the page listener expects.
                                        val cymevoItems = fragment.cymevoAdapter.items
                                        cymevoItems.clear()
                                        cymevoItems.addAll(cymevo)
                                        fragment.cymevoAdapter.notifyDataSetChanged()
                                        // toMutableList gives weekCymevoList its own list, so
                                        // later clears of the adapter's items leave it unchanged.
                                        fragment.obdeMexViewModel.weekCymevoList.value = cymevo.toMutableList()
                                        // Without a pager adapter, the pages are skipped and only
                                        // the tabs are rebuilt.
                                        fragment.pagerAdapter?.let { pagerAdapter ->
                                            pagerAdapter.items.clear()
                                            pagerAdapter.items.addAll(cymevo)
                                            pagerAdapter.notifyDataSetChanged()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
            else -> {
                // Only true does work; false, the value this branch sets at its end, is a no-op.
                val booleanValue = value as Boolean
                when (booleanValue) {
                    false -> {}
                    else -> {
                        when (viewModel.cymevoResultLiveData.value as CymevoResult?) {
                            null -> {}
                            else -> {
                                val cymevoList = (viewModel.cymevoResultLiveData.value as CymevoResult).cymevoList
                                if (cymevoList != null) {
                                    // weekSelection must hold a value here or !! throws; a
                                    // weekSelection of 2 uses the third entry, and an index past
                                    // the end throws.
                                    when (cymevoList[viewModel.weekSelection.value!!.toInt()]) {
                                        null -> {}
                                        else -> {
                                            val cymevo = cymevoList[viewModel.weekSelection.value!!.toInt()].cymevo
                                            if (cymevo != null) {
                                                fragment.binding.raceTabView.layoutManager = GridLayoutManager(fragment.requireContext(), cymevo.size)
                                                val cymevoItems = fragment.cymevoAdapter.items
                                                cymevoItems.clear()
                                                cymevoItems.addAll(cymevo)
                                                fragment.cymevoAdapter.notifyDataSetChanged()
                                                fragment.obdeMexViewModel.weekCymevoList.value = cymevo.toMutableList()
                                                fragment.pagerAdapter?.let { pagerAdapter ->
                                                    pagerAdapter.items.clear()
                                                    pagerAdapter.items.addAll(cymevo)
                                                    pagerAdapter.notifyDataSetChanged()
                                                }
                                                // The day index is computed from
                                                // fragment.cymevoResult, not from
                                                // cymevoResultLiveData.
                                                viewModel.daySelection.value =
                                                    fragment.findRaceIndex(fragment.cymevoResult, fragment.cymevoResult.cymevoList ?: arrayListOf())
                                                fragment.obdeMexViewModel.raceSelectEvent.value = false
                                                // The page moves only after the pager items are
                                                // replaced and notified, so the index, the same one
                                                // given to daySelection, refers to the new pages.
                                                fragment.binding.viewPager.currentItem =
                                                    fragment.findRaceIndex(fragment.cymevoResult, fragment.cymevoResult.cymevoList ?: arrayListOf())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }
}
