/*
 * Runs once the dynamic link task finishes: it stores the task's result in the shared Ref,
 * navigates to the main screen with or without the link, and closes the splash activity.
 */
package app.splash

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import kotlin.jvm.internal.Ref

/**
 * Ends the splash once the Dynamic Links lookup completes (kind 7, the signed-in path of
 * SplashObserver): the link found, if any, is kept in [pendingDynamicLinkData] and handed to
 * MainActivity as tap_location_url; a failed lookup or no link opens MainActivity plainly.
 */
class NavigationCompleteListener(
    private val activity: SplashActivity,
    private val navController: NavController,
    private val kind: Int,
    private val pendingDynamicLinkData: Ref.ObjectRef<Any?>,
) : OnCompleteListener<PendingDynamicLinkData> {

    override fun onComplete(task: Task<PendingDynamicLinkData>) {
        if (task.isSuccessful) {
            // On failure the Ref keeps its current value, so a value stored there earlier is still
            // used below.
            pendingDynamicLinkData.element = task.result
        }
        // The nullable cast accepts null, but a non-null element of another type throws
        // ClassCastException. A successful task that found no link also gives null here.
        val link = (pendingDynamicLinkData.element as PendingDynamicLinkData?)?.link
        if (link != null) {
            navController.navigate(R.id.openMain, bundleOf("tap_location_url" to link.toString()))
        } else {
            navController.navigate(R.id.openMain)
        }
        // Set only after navigate returns; if navigate throws, neither this flag nor finish runs.
        activity.navigated = true
        activity.finish()
    }
}
