/*
 * Responds to scroll changes in one of two modes set by the constructor's type, and both return at
 * once when the fragment's _binding is null, so events after the view is torn down do nothing.
 * Type 0 treats target as a RecyclerView and shows or hides the previous and next indicator images
 * depending on whether it can still scroll left or right. Other types treat target as a holder of
 * a coroutine Job shared across calls, and for the fragment's current tab web view they either
 * hide the fixed area at once or cancel the last pending Job and launch a new delayed refresh.
 */
package app.racetable

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Scroll listener used by [RaceTableFragment].
 * type 0 = RecyclerView (horizontal scroll-based indicator visibility)
 * other types = web view scrolling
 */
class RaceTableScrollListener(
    val fragment: RaceTableFragment,
    val target: Any,
    val type: Int
) : View.OnScrollChangeListener {

    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (type) {
            0 -> {
                val recyclerView = target as RecyclerView
                if (fragment._binding == null) return
                // Indicators are only shown while the list can still scroll in their direction
                val leftIndicator = fragment.binding.imgPrevious
                // A direction of -1 asks about scrolling left; false means the list sits at its
                // left edge, so the left indicator is hidden.
                if (!recyclerView.canScrollHorizontally(-1)) {
                    // Visibility is only swapped between VISIBLE and GONE, so an indicator set to
                    // INVISIBLE elsewhere is left as it is.
                    if (leftIndicator.visibility == View.VISIBLE) leftIndicator.visibility = View.GONE
                } else {
                    if (leftIndicator.visibility == View.GONE) leftIndicator.visibility = View.VISIBLE
                }
                val rightIndicator = fragment.binding.imgNext
                if (!recyclerView.canScrollHorizontally(1)) {
                    if (rightIndicator.visibility == View.VISIBLE) rightIndicator.visibility = View.GONE
                } else {
                    if (rightIndicator.visibility == View.GONE) rightIndicator.visibility = View.VISIBLE
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val jobRef = target as Ref.ObjectRef<Job?>
                if (fragment._binding == null) return
                val webView = fragment.getTabWebView() ?: return
                with(fragment) {
                    // The two checks of hidesFixedAreaOnScroll are exclusive: when it is true the
                    // area is hidden now, and when it is false the refresh is relaunched.
                    if (raceTableViewModel.hidesFixedAreaOnScroll) setFixedAreaVisible(webView, false)

                    if (!raceTableViewModel.hidesFixedAreaOnScroll) {
                        // Replace the previously launched job with a new one
                        val job = jobRef.element
                        // Only an unfinished job is cancelled, and the holder then gets the new
                        // job, so only the latest launch is left running.
                        if (job != null && !job.isCompleted) {
                            jobRef.element?.cancel()
                        }
                        // launchWhenResumed pauses the block while the lifecycle is below RESUMED,
                        // and lifecycleScope cancels it when that lifecycle is destroyed.
                        jobRef.element = lifecycleScope.launchWhenResumed {
                            refreshFixedAreaDelayed(fragment, webView)
                        }
                    }
                }
            }
        }
    }
}
