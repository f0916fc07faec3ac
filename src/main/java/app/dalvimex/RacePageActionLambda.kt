/*
 * Packs several GalnoVelPageFragment callbacks into one Function1, with index choosing the
 * behavior and p1 carrying its input. Index 0 takes a MainActivity and places a medium-rectangle
 * ad in the page. Index 1 takes a list of favorite horse IDs and syncs the like icon and matching
 * table rows. Indices 2 to 6 hide one tab's child fragment in a given transaction, and any other
 * index adds a like popup to a transaction and pushes it on the back stack. The caller must pass
 * the type each index casts p1 to, or a ClassCastException follows.
 */
package app.dalvimex

import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import app.model.enums.RaceTab
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import com.amazon.device.ads.DTBAdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.BaseAdView
import util.FragmentUtils
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.PopupLikeFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableViewModel
import viewmodel.LazyInitializer
import viewmodel.ViewModelStoreLambda

class RacePageActionLambda(
    val fragment: GalnoVelPageFragment,
    val index: Int
) : Function1<Any?, Any?> {
    /**
     * Returns Unit for 0 and 1, the transaction for the rest, or null when a tab's fragment is
     * absent.
     */
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val mainActivity = p1 as MainActivity
                val viewTreeHelper = mainActivity.viewTreeHelper
                // takeAdView may return null, in which case nothing is attached.
                val adView: BaseAdView? = viewTreeHelper.takeAdView(
                    fragment.getString(
                        if ("gad" == "gam") StringIds.netkeiba_race_001_gam else StringIds.netkeiba_race_001
                    ),
                    if ("gad" == "gam") "gam" else "gad",
                    AdSize.MEDIUM_RECTANGLE
                )
                if (adView != null) {
                    fragment.binding.adViewContainer.addView(adView)
                    // Replaces any earlier list, so the page keeps a reference to this ad only.
                    fragment.adViews = mutableListOf(adView)

                    // Only an ad tagged with a DTBAdRequest starts an APS request, bound to the
                    // fragment's view lifecycle owner; any other tag is ignored.
                    when (val dtbAdRequest = adView.getTag()) {
                        is DTBAdRequest -> {
                            mainActivity.viewTreeHelper.startApsRequestWithLifecycle(
                                dtbAdRequest,
                                fragment.viewLifecycleOwner
                            )
                        }
                    }
                }
                return Unit
            }

            1 -> {
                // A null list, or a page with no horse ID, ends early with Unit.
                val favoriteIds = p1 as List<*>? ?: return Unit
                val horseId = fragment.pageViewModel.horseArguments?.horseId ?: return Unit
                // Example: favoriteIds [12, 34] and horseId 34 give isLiked true and the liked
                // icon.
                val isLiked = favoriteIds.contains(horseId)
                fragment.binding.imvFavourite.setImageResource(if (isLiked) DrawableIds.icon_like_horse else DrawableIds.icon_unlike_horse)
                // A page no longer attached to an activity returns early here.
                val footerFragments =
                    fragment.activity?.supportFragmentManager?.fragments?.filterIsInstance<RaceFooterFragment>()
                        ?: return Unit
                // Each footer is searched for a RaceTableFragment child, then for its
                // GalnoVelTableFragment child; footers missing either level are dropped by
                // mapNotNull.
                val tableFragments = footerFragments.mapNotNull { footer ->
                    (FragmentUtils.findChildFragment(footer) { it is RaceTableFragment } as RaceTableFragment?)
                        ?.let { FragmentUtils.findChildFragment(it) { child -> child is GalnoVelTableFragment } as GalnoVelTableFragment? }
                }
                tableFragments.forEach { tableFragment ->
                    // The table fragment itself is the owner of its view model
                    val ownerLazy: Lazy<ViewModelStoreOwner> =
                        lazy(LazyThreadSafetyMode.NONE, LazyInitializer(TableLoadLambda(tableFragment, 0), 19))
                    // Reading value resolves the table's view model now. If its horse list is not
                    // loaded, or holds no matching horse, the row is left as is.
                    fragment.createViewModelLazy(
                        GalnoVelTableViewModel::class,
                        ViewModelStoreLambda(ownerLazy, 19),
                        ViewModelExtrasLambda(ownerLazy),
                        PageFactoryLambda(fragment, ownerLazy)
                    ).value.horsesLiveData.value?.find { it.horseId == horseId }?.let { horseItem ->
                        horseItem.isFavourite = isLiked
                        // The item was changed in place, so the adapter only needs its position.
                        val adapter = tableFragment.galnoVelTableAdapter
                        // lastIndexOf compares with equals and gives -1 when the adapter list
                        // lacks the item, which skips the refresh.
                        val pos = adapter.horseList.lastIndexOf(horseItem)
                        if (pos >= 0) {
                            adapter.notifyItemChanged(pos)
                        }
                    }
                }
                return Unit
            }

            // The tag is "GalnoVelModuleFragment" plus the tab value. A tab that was never added
            // gives null, and nothing is hidden.
            2 -> {
                // hide takes effect only when this transaction is committed.
                val tab = RaceTab.TAB_LINEAGE
                val transaction = p1 as FragmentTransaction
                return fragment.childFragmentManager.findFragmentByTag("GalnoVelModuleFragment" + tab.value)?.let {
                    transaction.hide(it)
                }
            }

            // Same lookup as the lineage tab, for the bulletin board tab.
            3 -> {
                val tab = RaceTab.TAB_BULLETIN_BOARD
                val transaction = p1 as FragmentTransaction
                return fragment.childFragmentManager.findFragmentByTag("GalnoVelModuleFragment" + tab.value)?.let {
                    transaction.hide(it)
                }
            }

            // Same lookup, for the data analysis tab.
            4 -> {
                val tab = RaceTab.TAB_DATA_ANALYSIS
                val transaction = p1 as FragmentTransaction
                return fragment.childFragmentManager.findFragmentByTag("GalnoVelModuleFragment" + tab.value)?.let {
                    transaction.hide(it)
                }
            }

            // Same lookup, for the training time tab.
            5 -> {
                val tab = RaceTab.TAB_TRAINING_TIME
                val transaction = p1 as FragmentTransaction
                return fragment.childFragmentManager.findFragmentByTag("GalnoVelModuleFragment" + tab.value)?.let {
                    transaction.hide(
                        it
                    )
                }
            }

            // Same lookup, for the stable report tab.
            6 -> {
                val tab = RaceTab.TAB_STABLE_REPORT
                val transaction = p1 as FragmentTransaction
                return fragment.childFragmentManager.findFragmentByTag("GalnoVelModuleFragment" + tab.value)?.let {
                    transaction.hide(
                        it
                    )
                }
            }

            else -> {
                // Any index above 6, or a negative one, lands here.
                val transaction = p1 as FragmentTransaction
                val popupContainer = ViewIds.popupContainer
                PopupLikeFragment()
                // A page without horse arguments passes null on to the popup.
                val horseId = fragment.pageViewModel.horseArguments?.horseId
                val popupFragment = PopupLikeFragment()
                popupFragment.url = horseId
                // add places the popup in popupContainer without removing fragments already there.
                transaction.add(popupContainer, popupFragment)
                // The back stack entry lets back navigation remove the popup; null leaves the
                // entry unnamed.
                return transaction.addToBackStack(null)
            }
        }
    }
}
