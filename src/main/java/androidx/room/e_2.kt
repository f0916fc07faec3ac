/*
 * Defers a call behind a single Runnable: the integer selector picks a branch, and the three
 * untyped slots are cast to whatever that branch needs. The targets are a Room query callback, a
 * Firebase Performance session or transport call, a fragment's web view, a binding's width or a
 * Retrofit callback. Nothing is checked before the casts, so values that do not match the selector
 * throw ClassCastException when run is called, not when the object is built.
 */
package androidx.room

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import base.BaseFragment
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import jp.co.welrefen.base.ui.widget.webview.CustomWebView
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.firebase.perf.transport.TransportManager
import app.resources2.DimenRes
import java.io.IOException

/** Runs one of several captured actions, selected by [sourceType]. */
class e_2(
    val identifier: Any?,
    val handler: Any?,
    val sourceType: Int,
    val signedInData: Any?
) : Runnable {

    /**
     * Takes the selector first and a fragment as the identifier, then reorders the arguments into
     * the primary constructor.
     */
    constructor(sourceType: Int, signedInData: Any?, handler: String?, identifier: BaseFragment?) :
        this(identifier, handler, sourceType, signedInData)

    override fun run() {
        when (sourceType) {
            // Query arguments arrive as an array here and are copied into a list, while branch 1
            // receives them already as a list.
            0 -> {
                (identifier as RoomDatabase.QueryCallback).onQuery(
                    handler as String,
                    (signedInData as Array<Any?>).toList()
                )
            }
            1 -> {
                (identifier as RoomDatabase.QueryCallback).onQuery(
                    handler as String,
                    signedInData as List<Any?>
                )
            }
            2 -> {
                // The session (signedInData) is not needed by the public call.
                (identifier as SessionManager).setApplicationContext(handler as Context)
            }
            // Branches 3 to 5 differ only in which kind of metric is logged.
            3 -> {
                (identifier as TransportManager).log(
                    handler as TraceMetric,
                    signedInData as ApplicationProcessState
                )
            }
            4 -> {
                (identifier as TransportManager).log(
                    handler as NetworkRequestMetric,
                    signedInData as ApplicationProcessState
                )
            }
            5 -> {
                (identifier as TransportManager).log(
                    handler as GaugeMetric,
                    signedInData as ApplicationProcessState
                )
            }
            6 -> {
                (identifier as BiConsumer<String, Any>).accept(handler as String, signedInData as Any)
            }
            7 -> {
                val fragment = identifier as RaceListFragment
                val internalWebView = signedInData as InternalWebviewFragment
                val url = handler as String
                // Loads only while the fragment still has a context and a binding, so a post that
                // runs after detach or view teardown does nothing.
                if (fragment.context != null && fragment.binding != null) {
                    internalWebView.loadUrlIfOnline(url)
                }
            }
            8 -> {
                val fragment = identifier as RaceTableFragment
                val webView = signedInData as CustomWebView
                val url = handler as String
                // Skips the load once the fragment's backing binding field has been cleared.
                if (fragment._binding != null) {
                    webView.loadUrl(url)
                }
            }
            9 -> {
                val binding = identifier as ViewDataBinding
                val parent = handler as ViewGroup
                val maxItemVisible = signedInData as Ref.IntRef
                // Splits the parent's width into equal slots less one spacing offset: a 1080px
                // parent with element 3 gives 360px minus the space_6 offset per item, so element
                // must be nonzero.
                binding.root.layoutParams.width = parent.width / maxItemVisible.element -
                    parent.context.resources.getDimensionPixelOffset(DimenRes.space_6)
                // The width is changed in place on the existing layout params, so a layout pass
                // must be requested for it to take effect.
                binding.root.requestLayout()
            }
            10 -> {
                val callback = handler as Callback<Any?>
                val response = signedInData as Response<Any?>?
                val call = identifier as Call<Any?>
                // A call cancelled before this runs reports failure with an IOException even when
                // a response arrived, so the callback never sees a response for a cancelled call.
                if (call.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
            else -> {
                // Every selector outside 0 to 10 lands here and delivers the stored throwable,
                // possibly null, as a failure.
                val callback = handler as Callback<Any?>
                callback.onFailure(identifier as Call<Any?>, signedInData as Throwable?)
            }
        }
    }
}
