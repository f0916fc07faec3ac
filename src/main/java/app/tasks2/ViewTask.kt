package app.tasks2

import com.rd.PageIndicatorView
import io.reactivex.disposables.Disposable
import jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopFragment
import org.reactivestreams.Subscription

/**
 * Runs one of several actions chosen by kind; each kind expects a different target type and fails
 * with a cast error on any other.
 */
class ViewTask(val target: Any?, val kind: Int): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // A Play Core remote task (library-internal, not in the build): runs it.
                (target as Runnable).run()
            }
            1 -> {
                val self = target as PageIndicatorView
                self.a.l().javaClass
                // Cancelling first keeps a new fade from stacking on one still running.
                self.animate().cancel()
                self.animate()
                        .alpha(0.0f)
                        .setDuration(250L)
            }
            2 -> {
                // RxJava's unsubscribeOn cancellation: the upstream subscription is the target.
                (target as Subscription).cancel()
            }
            3 -> {
                // RxJava's unsubscribeOn disposal: the upstream disposable is the target.
                (target as Disposable).dispose()
            }
            else -> {
                val self = target as SlideTopFragment
                if (self.context != null) {
                    val b = self.slideTopBinding
                    b.viewPager.currentItem = b.viewPager.currentItem + 1
                    // Reposts itself, so the pager advances every 6000 ms until the fragment loses
                    // its context.
                    self.handler.postDelayed(this, 6000)
                }
            }
        }
    }
}
