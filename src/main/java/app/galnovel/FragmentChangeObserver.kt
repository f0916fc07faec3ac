/*
 * An Observer that pushes each emitted value into one fragment's views, adapters or view model.
 * The type chosen at construction decides both how target is cast and how value is cast, so the
 * two must be paired correctly; a wrong pairing throws ClassCastException when a change arrives.
 * Types 0 to 6 each map to their own fragment class, and any other number falls through to
 * StableReportFragment. The list-based branches pick the entry whose horseId equals the fragment's
 * own horseId, and if none matches they change no bindings.
 */
package app.galnovel

import ads.AdFragment
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.resources2.DrawableIds
import jp.co.welrefen.base.entity.DataRaceItem
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.base.entity.PedigreeResponseItem
import jp.co.welrefen.base.entity.RaceLive
import jp.co.welrefen.base.entity.RaceLiveResult
import jp.co.welrefen.base.entity.StableReportItem
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorselocal.GalnoVelLocalFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.webviewcustom.LoginWebViewFragment
import jp.co.welrefen.netkeiba.ui.modules.guideracelist.CalnoRelListFragment
import jp.co.welrefen.netkeiba.ui.modules.heldofweek.HeldOfWeekFragment
import jp.co.welrefen.netkeiba.ui.modules.racelive.RaceLiveFragment
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.dataanalysis.DataAnalysisFragment
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.lineage.LineageFragment
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.stablereport.StableReportFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.FragmentUtils
import java.text.SimpleDateFormat
import kotlin.math.roundToInt

// Routes a LiveData change to the fragment selected by type
class FragmentChangeObserver(val target: AdFragment, val type: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> (target as GalnoVelLocalFragment).apply {
                // This is a non-null cast, so a null value throws here; false does nothing.
                if (value as Boolean) {
                    // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if
                    // that lifecycle is destroyed during the 500 ms wait.
                    lifecycleScope.launch {
                        delay(500)
                        // The view can be destroyed during the delay, so a null binding ends the
                        // coroutine without writing popupHeight.
                        val binding = _binding ?: return@launch
                        horseModel.popupHeight = binding.coordinatorLayout.height
                    }
                }
            }
            1 -> (target as LoginWebViewFragment).apply {
                (value as String?)?.let {
                    // The value is matched against this fragment's tag as a substring; a null tag
                    // falls back to matching a single space. For example, the value "home,login"
                    // with the tag "login" resumes the WebView, and any value without "login"
                    // pauses it.
                    if (it.contains(tag ?: " ")) {
                        // Resume and pause both need a loaded URL and the app not paused
                        // (MainViewModel.isPaused).
                        if (!commonWebviewBinding.webView.url.isNullOrBlank() && !mainViewModel.isPaused) commonWebviewBinding.webView.onResume()
                    } else {
                        if (!commonWebviewBinding.webView.url.isNullOrBlank() && !mainViewModel.isPaused) {
                            // The page's tvPauseVideo() script is evaluated before onPause is
                            // called on the WebView.
                            webViewClient.evaluateJs(commonWebviewBinding.webView, "tvPauseVideo()")
                            commonWebviewBinding.webView.onPause()
                        }
                    }
                }
            }
            2 -> (target as CalnoRelListFragment).apply {
                if (value as Boolean) {
                    // The arrow icon and the linearLayout visibility are always switched together,
                    // up when shown and down when hidden.
                    binding.imageView.setBackgroundResource(DrawableIds.ic_show_up)
                    FragmentUtils.setVisible(binding.linearLayout, true)
                } else {
                    binding.imageView.setBackgroundResource(DrawableIds.ic_show_down)
                    FragmentUtils.setVisible(binding.linearLayout, false)
                }
            }
            3 -> (target as HeldOfWeekFragment).apply {
                (value as CymevoResult).apply {

                    val items = this.cymevoList
                    var firstDate: String? = null

                    // A null or empty list leaves the adapter's current items in place.
                    if (items != null && items.isNotEmpty()) {

                        firstDate = items[0].cymevoDate

                        heldOfWeekAdapter.items.clear()
                        // keeps the races held within a week of the first date
                        heldOfWeekAdapter.items.addAll(items.filter {
                            // If the first item has no date, the empty string fails to parse,
                            // every item is filtered out, and the adapter ends up empty.
                            val startDate = firstDate ?: String()
                            val date = it.cymevoDate ?: String()
                            val format = SimpleDateFormat("yyyyMMdd")
                            try {
                                val start = format.parse(startDate)!!
                                ((format.parse(date)!!.time - start.time) / 86400000L).toDouble().roundToInt() < 7
                            } catch (e: Exception) {
                                // An item whose date cannot be parsed is excluded rather than
                                // stopping the filter.
                                false
                            }
                        })
                        heldOfWeekAdapter.notifyDataSetChanged()
                    }
                }
            }
            4 -> (target as RaceLiveFragment).apply {
                (value as RaceLiveResult).apply {

                    val items = mutableListOf<RaceLive>()

                    // JRA races go in first and NAR races follow, which sets their order in the
                    // adapter.
                    if (!jra.isNullOrEmpty()) items.addAll(jra)
                    if (!nar.isNullOrEmpty()) {
                        // This flag is set on the received NAR entities themselves before they are
                        // shared with the adapter.
                        nar.forEach { it.isNar = true }
                        items.addAll(nar)
                    }

                    raceLiveAdapter.items.clear()
                    raceLiveAdapter.items.addAll(items)
                    raceLiveAdapter.notifyDataSetChanged()

                    // "More" is shown only when there are NAR races, and moreCentral only when
                    // there are JRA races.
                    if (nar.isNullOrEmpty()) raceLiveBinding.more.visibility = View.GONE else raceLiveBinding.more.visibility =
                        View.VISIBLE
                    if (jra.isNullOrEmpty()) raceLiveBinding.moreCentral.visibility = View.GONE else raceLiveBinding.moreCentral.visibility =
                        View.VISIBLE
                    if (abroad.isNullOrEmpty()) {
                        raceLiveBinding.tvRaceLiveAbroad.visibility = View.GONE
                        raceLiveBinding.abroadRecycler.visibility = View.GONE
                    } else {
                        raceLiveBinding.tvRaceLiveAbroad.visibility = View.VISIBLE
                        raceLiveBinding.abroadRecycler.visibility = View.VISIBLE
                        // The abroad adapter is only refilled when the list is non-empty;
                        // otherwise its old items stay but the list is hidden.
                        raceLiveAbroadAdapter.setItems(abroad)
                    }
                    // The whole live section hides only when all three sources are empty.
                    if (jra.isNullOrEmpty() && nar.isNullOrEmpty() && abroad.isNullOrEmpty()) raceLiveBinding.rootLayout.visibility =
                        View.GONE else raceLiveBinding.rootLayout.visibility = View.VISIBLE

                    // The domestic header and list depend on JRA and NAR only; abroad races
                    // alone keep them hidden.
                    if (jra.isNullOrEmpty() && nar.isNullOrEmpty()) {
                        raceLiveBinding.tvRaceLive.visibility = View.GONE
                        raceLiveBinding.liveRecycler.visibility = View.GONE
                    } else {
                        raceLiveBinding.tvRaceLive.visibility = View.VISIBLE
                        raceLiveBinding.liveRecycler.visibility = View.VISIBLE
                    }
                }
            }
            5 -> (target as DataAnalysisFragment).apply {
                (value as List<DataRaceItem>?)?.apply {
                    // Only the first entry with a matching horseId is used.
                    find { it.horseId == horseId }
                        ?.let { item ->

                            binding?.setDataRaceItem(item)
                            binding?.courseAnalysisView?.dataRaceItem = item

                            // Three-item mode is off when the shared view model is in simple mode
                            // or the item is marked isFirst "1".
                            binding?.trackAnalysisView?.setThreeItem(!(galnoVelShareViewModel.isSimple || item.isFirst == "1"))
                        }
                }
            }
            6 -> (target as LineageFragment).apply {
                value?.let {
                    (it as List<PedigreeResponseItem>).apply {
                        this.find { item -> item.horseId == horseId }?.let { item ->
                            binding?.setPedigree(item)

                            // The matched pedigree is kept on the fragment as well as bound to the
                            // layout.
                            pedigreeItem = item
                            // A null brother list leaves the adapter untouched, while an empty
                            // list clears it.
                            item.brother?.let { brothers ->
                                pedigreeAdapter?.brothers?.clear()
                                pedigreeAdapter?.brothers?.addAll(brothers)
                                pedigreeAdapter?.notifyDataSetChanged()
                            }
                            item.uncle?.let { uncles ->
                                relativesAdapter?.uncles?.clear()
                                relativesAdapter?.uncles?.addAll(uncles)
                                relativesAdapter?.notifyDataSetChanged()
                            }
                        }

                    }
                }
            }
            else ->
                (target as StableReportFragment).apply {
                    value?.apply {
                        (this as List<StableReportItem>).apply {
                            // This uses a plain let, so it also runs when nothing matches. In that
                            // case horseId is reset to an empty string, and later lists can then
                            // match only entries whose horseId is empty.
                            firstOrNull { it.horseId == horseId }.let { item ->
                                horseId = item?.horseId ?: String()
                                item?.let {
                                    binding?.setStableReportItem(it)
                                }
                            }
                        }
                    }
                }
        }
    }
}
