/*
 * Reacts to LiveData values in one of two modes fixed at construction. Mode 0 casts each value to
 * Boolean and passes it to the view pager's disallow-intercept flag. Any other mode ignores null,
 * starts a ring rotation on the third button for true, and cancels a shown notification for false.
 */
package homefeed.helpers

import android.app.NotificationManager
import android.content.Context
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.resources2.AnimRes
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedFragment
import kotlinx.coroutines.delay

internal class HomeFeedLiveDataObserver(private val fragment: HomeFeedFragment, private val mode: Int) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (mode) {
            0 -> {
                val shouldIgnore = (o as Boolean)
                fragment.homeFeedBinding.viewPager.requestDisallowInterceptTouchEvent(shouldIgnore)
            }

            else -> {
                if (o != null) {
                    if (o as Boolean) {
                        // launchWhenResumed suspends the block until the fragment is resumed. The
                        // block then waits 100 ms before loading and starting the animation.
                        fragment.lifecycleScope.launchWhenResumed {
                            delay(100)
                            val animation = AnimationUtils.loadAnimation(
                                fragment.context, AnimRes.ring_rotate_animation
                            )
                            fragment.homeFeedBinding.thirdButton.startAnimation(animation)
                        }
                    } else {
                        // 表示中の通知を取り消す
                        val nm =
                            fragment.activity?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                        // Nothing is cancelled when the activity is gone or the service is not a
                        // NotificationManager.
                        nm?.cancel(9999991)
                    }
                }
            }
        }
    }
}
