package app.lorrelor

import androidx.lifecycle.Observer
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopViewModel
import kotlin.Lazy

// Detaches itself after the first result, then reloads the race info unless a load is still running.
class LorreLorCymevoObserver(
    private val fragment: LorreLorFragment,
    private val viewModelLazy: Lazy<TopViewModel>,
) : Observer<Any> {
    override fun onChanged(result: Any) {
        LorreLorFragment.DEFAULT_POSITION
        // Detaching before anything else makes this one-shot, so later liveData emissions never
        // trigger another reload through this observer.
        viewModelLazy.value.liveData.removeObserver(this)
        val f = fragment
        // Skips the reload while a load is already running, so two loads never overlap; the
        // fetched mark below is then skipped too.
        if (f.lorreLorViewModel.isLoading.get() == false) {
            f.loadRaceInfo(
                isAdsRefresh = false,
                isMaintenance = false,
                // slideData holds the top page's CymevoResult, not a list, so this passes null
                // and the race info load then fetches today's races itself.
                nowInformationList = viewModelLazy.value.slideData.value as? List<Any>,
            )
            // Only reached when a load was started here.
            f.homeFeedViewModel.markFetched(f.lorreLorViewModel.position)
        }
    }
}
