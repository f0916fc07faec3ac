/*
 * Observes two top tab feeds and routes each loaded item into the slide top view model. Both
 * branches also end the pull-to-refresh spinner, and the announcement branch ends the performance
 * trace.
 */
package app.home.top

import androidx.lifecycle.Observer
import jp.co.welrefen.base.entity.Announcement
import jp.co.welrefen.base.entity.Headline
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopFragment
import jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopFragment

// Forwards the loaded headline (type 0) or announcement (any other type) to the slide top view model.
class TopFeedObserver(private val fragment: TopFragment, private val slideTopFragment: SlideTopFragment, private val type: Int) : Observer<Any> {
    override fun onChanged(t: Any) {
        when (type) {
            0 -> {
                val headline = t as Headline
                // The spinner is cleared in both branches, so whichever feed arrives stops it.
                fragment.topBinding.swipeRefresh.isRefreshing = false
                slideTopFragment.viewModel.pageItems.postValue(headline)

            }
            else -> {
                val announcement = t as Announcement
                fragment.topBinding.swipeRefresh.isRefreshing = false
                slideTopFragment.viewModel.eventItems.postValue(announcement)
                // perfTrace is stopped and then nulled, so a later announcement finds null and the
                // ?. call skips stop.
                fragment.perfTrace?.stop()
                fragment.perfTrace = null

            }
        }
    }
}
