/*
 * Handles a footer tab selection for a RaceFooterFragment. It may first push the choice onto the
 * view model's footer history. Then, by tab, it switches the data pager, counts repeated taps on
 * the race information tab, or opens an EvteFenFragment over the footer. Finally it stores the tab
 * in raceLiveData. The tap counter is a Ref.IntRef passed in from outside, so its value lasts
 * across calls and is shared with the coroutine that the first tap launches.
 */
package app.ui.lambdas

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.model.enums.MemoTab
import app.resources2.ColorIds
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.evtefen.EvteFenFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.fragment.app.commit

class TabSelectionHandler(
    private val fragment: RaceFooterFragment,
    private val tapCount: Ref.IntRef,
) : Function1<Int?, Unit> {

    override operator fun invoke(tabIndex: Int?) {
        // Only the topmost footer acts; one covered by another footer does nothing, and its
        // raceLiveData is not updated either.
        if (fragment.viewModel.isFirstLoad) {
            // Compared before raceLiveData is updated at the end, so it shows whether the current
            // tab was tapped again.
            val isSameTab = fragment.viewModel.raceLiveData.value == tabIndex

            if (tabIndex != MemoTab.RACE_MEMO.index) {
                // History gets an entry only when neither the current nor the new tab is the memo
                // tab, the table is not ready and the tab changes; a null index reaching here
                // throws at tabIndex!!.
                if (fragment.viewModel.raceLiveData.value != MemoTab.RACE_MEMO.index &&
                    !fragment.viewModel.isTableReady &&
                    !isSameTab
                ) {
                    fragment.viewModel.footerHistory.push(
                        Triple(tabIndex!!, null, fragment.viewModel.pageUrl)
                    )
                }
            }

            when {
                tabIndex == MemoTab.RACE_INFORMATION.index -> {
                    if (isSameTab) {
                        // The first tap of a burst opens a 500 ms window; if two or more taps are
                        // counted when it ends, the footer goes home, otherwise the count is
                        // reset. For example, taps at 0 ms and 300 ms give a count of 2 at 500 ms,
                        // so goHome runs, while a single tap resets the count to 0.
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
                                fragment.requireBinding().dataPager.currentItem
                            ) as RaceTableFragment?
                            if (it != null) {
                                val listMenu = it.listMenu
                                // The menu is clicked open unless there is no menu list, or its
                                // first entry is selected while the selector is at position 0.
                                if (!(listMenu == null || listMenu[0].isSelected && it.tabSelector.selectedPosition == 0)) {
                                    it.binding.menuDialog4.root.performClick()
                                }
                            }
                        }
                    } else {
                        // Switches pages without animation, using the tab index directly as the
                        // pager position.
                        fragment.requireBinding().dataPager.setCurrentItem(tabIndex!!, false)
                    }
                    RaceFooterFragment.updateActionState(fragment)
                }

                tabIndex == MemoTab.MY_VALREMEX.index -> {
                    fragment.requireBinding().dataPager.setCurrentItem(tabIndex!!, false)
                    RaceFooterFragment.updateActionState(fragment)
                }

                tabIndex == MemoTab.RACE_MEMO.index -> {
                    val evteFenFragment = EvteFenFragment()
                    val bundle = Bundle()
                    evteFenFragment.arguments = bundle

                    // When the memo fragment is destroyed it runs RaceFooterActionLambda with kind
                    // 2. After the fragment is committed to the child fragment manager the status
                    // bar is tinted, a step skipped when the host is not a MainActivity.
                    evteFenFragment.onDestroyCallback = { RaceFooterActionLambda(fragment, 2).invoke() }
                    fragment.childFragmentManager.commit {
                        EvteFenTransactionLambda(evteFenFragment, 0).invoke(this)
                    }
                    (fragment.activity as? MainActivity)?.setStatusBarColor2(
                        fragment.resources.getString(ColorIds.transparent_haft_black)
                    )
                }

                else -> Unit
            }
            // Every tab is stored, including the memo tab and values that fall to the else branch,
            // so the next selection compares against it.
            fragment.viewModel.raceLiveData.value = tabIndex
        }
    }
}
