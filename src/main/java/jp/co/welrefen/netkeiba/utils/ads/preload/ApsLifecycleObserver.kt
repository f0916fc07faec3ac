/*
 * Links the auto-refresh of an Amazon DTB ad request to a lifecycle, sharing a started flag and a
 * job reference with the caller through Ref holders.
 */
package jp.co.welrefen.netkeiba.utils.ads.preload

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amazon.device.ads.DTBAdRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * DefaultLifecycleObserverを実装したクラスとして設定する
 */
class ApsLifecycleObserver(
    private val isStarted: kotlin.jvm.internal.Ref.BooleanRef,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val adRequest: DTBAdRequest
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // The flag stops repeated onStart calls from resuming refresh again until onStop clears
        // it.
        if (!isStarted.element) {
            isStarted.element = true
            adRequest.resumeAutoRefresh()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted.element = false
        jobRef.element?.cancel()
        jobRef.element = null
        adRequest.pauseAutoRefresh()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Only onDestroy stops the request; onStop just pauses it.
        adRequest.stop()
    }
}
