package app.tasks2

import com.rd.PageIndicatorView
import i8.b0
import jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopFragment
import app.rx2.t_2

/**
 * Runs one of several actions chosen by kind; each kind expects a different target type and fails
 * with a cast error on any other.
 */
class ViewTask(val target: Any?, val kind: Int): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as PendingAction).execute()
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
                (target as b0).c.cancel()
            }
            3 -> {
                (target as t_2).c.dispose()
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
