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
) : Observer<CymevoResult> {
    override fun onChanged(result: CymevoResult?) {
        LorreLorFragment.DEFAULT_POSITION
        // Detaching before anything else makes this one-shot, so later cymevoData emissions never
        // trigger another reload through this observer.
        viewModelLazy.value.cymevoData.removeObserver(this)
        val f = fragment
        // Skips the reload while a load is already running, so two loads never overlap; the
        // fetched mark below is then skipped too.
        if (f.lorreLorViewModel.isLoading.get() == false) {
            f.loadRaceInfo(
                isForceRefresh = false,
                isRefreshCymevo = true,
                slideList = viewModelLazy.value.slideData.value,
            )
            // Only reached when a load was started here.
            f.homeFeedViewModel.markFetched(f.lorreLorViewModel.position)
        }
    }
}
