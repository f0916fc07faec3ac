package app.ui.lambdas

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.model.enums.MemoTab
import app.resources2.ColorIds
import common.DefaultLambdas
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.evtefen.EvteFenFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.commitTransaction

/**
 * tapCount is shared between invocations to count repeated taps on the same tab.
 */
class TabSelectionHandler(
    private val fragment: RaceFooterFragment,
    private val tapCount: Ref.IntRef,
) : Function1<Int?, Unit> {

    override operator fun invoke(tabIndex: Int?) {
        // While the table is shown, nothing happens, and raceLiveData is not updated either.
        if (fragment.raceTableModel.isTableHidden) {
            // This compares against the previous tab, because raceLiveData is written only at the
            // end.
            val isSameTab = fragment.raceTableModel.raceLiveData.value == tabIndex

            if (tabIndex != MemoTab.RACE_MEMO.index) {
                // The request is queued with the current page URL only while the table is not
                // ready. It is not queued when coming from the memo tab or when the same tab is
                // tapped again.
                if (fragment.raceTableModel.raceLiveData.value != MemoTab.RACE_MEMO.index &&
                    !fragment.raceTableModel.isTableReady &&
                    !isSameTab
                ) {
                    fragment.raceTableModel.pendingRequests.push(
                        Triple(tabIndex, null, fragment.raceTableModel.pageUrl)
                    )
                }
            }

            when {
                tabIndex == MemoTab.RACE_INFORMATION.index -> {
                    if (isSameTab) {
                        // The first tap opens a 500 ms window. Two or more taps within it go home;
                        // otherwise the count resets to 0.
                        if (tapCount.element == 0) {
                            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                                delay(500)
                                if (tapCount.element >= 2) {
                                    fragment.goHome()
                                } else {
                                    tapCount.element = 0
                                }
                            }
                        }
                        tapCount.element = tapCount.element + 1
                        if (fragment.pagerAdapter != null) {
                            val it = fragment.pagerAdapter!!.getFragmentAt(
                                fragment.binding.pager.currentItem
                            ) as RaceTableFragment?
                            if (it != null) {
                                val listMenu = it.listMenu
                                // The menu is clicked unless there is no menu, or its first entry
                                // is selected while the selector is at index 0.
                                if (!(listMenu == null || listMenu[0].isSelected && it.tabSelector.selectedIndex == 0)) {
                                    it.binding.menuLayout.root.performClick()
                                }
                            }
                        }
                    } else {
                        // tabIndex is non-null here because it equals a tab index. Passing false
                        // switches pages without smooth scrolling.
                        fragment.binding.pager.setCurrentItem(tabIndex!!, false)
                    }
                    fragment.updateActionState()
                }

                tabIndex == MemoTab.MY_VALREMEX.index -> {
                    fragment.binding.pager.setCurrentItem(tabIndex!!, false)
                    fragment.updateActionState()
                }

                tabIndex == MemoTab.RACE_MEMO.index -> {
                    val evteFenFragment = EvteFenFragment()
                    val bundle = Bundle()
                    DefaultLambdas.evteFenArgs.invoke(bundle)
                    evteFenFragment.arguments = bundle

                    evteFenFragment.onDestroyCallback = RaceFooterActionLambda(fragment, 2)
                    fragment.childFragmentManager.commitTransaction(
                        EvteFenTransactionLambda(evteFenFragment, 0)
                    )
                    (fragment.activity as? MainActivity)?.setStatusBarColor2(
                        fragment.resources.getString(ColorIds.transparent_haft_black)
                    )
                }

                else -> Unit
            }
            // This is stored last so that the next call can tell a repeated tap from a tab change.
            fragment.raceTableModel.raceLiveData.value = tabIndex
        }
    }
}
