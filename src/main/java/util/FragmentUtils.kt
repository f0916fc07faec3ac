/*
 * Stateless helpers grouped by task: Rx and coroutine wrappers, thread hand-off, text and number
 * checks, url opening, device queries, fragment transactions, view updates and the race status
 * binding adapters. The only shared state is the main-thread Handler and the cached thread pool in
 * the companion, both created on first use and used by every posting helper. Several pairs do the
 * same thing under two names, such as runOnMain and runTask, and the three url openers all go
 * through startView. Each of a pair has its own body, so changing one leaves the other as it is.
 */
package util

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.resources2.ColorIds
import app.resources2.DrawableIds
import com.bumptech.glide.Glide
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.Preconditions
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins
import jp.co.welrefen.base.entity.RaceLive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The app's one FragmentUtils (imported by the sources under several package names; this is the
 * one copy): the small static helpers the shrinker merged into one class. Java callers reach them
 * as static methods, Kotlin callers through the companion. The class stays open because a few
 * holder classes extend it.
 */
open class FragmentUtils {

    companion object {

        /** Background work that must not run on the caller's thread (tracker posts, parsing). */
        private val backgroundExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

        /**
         * Created on first use and bound to the main looper, so a post from any thread runs the
         * task on the main thread.
         */
        private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

        // ---- Rx and coroutines ----

        /** Hands an error that no observer can take any more to RxJava's global error handler. */
        @JvmStatic
        fun reportError(error: Throwable) {
            // RxJava wraps an error that is not a known bug type in UndeliverableException. With
            // no handler set, it passes the error to the current thread's uncaught-exception
            // handler, which by default ends the app.
            RxJavaPlugins.onError(error)
        }

        /** An error that arrives after the consumer has finished goes to RxJava's global handler. */
        @JvmStatic
        fun reportUndeliverable(error: Throwable) {
            // Takes the same path as reportError.
            RxJavaPlugins.onError(error)
        }

        /** Rethrows errors that must never be swallowed (VirtualMachineError, ThreadDeath, LinkageError). */
        @JvmStatic
        fun throwIfFatal(error: Throwable) {
            // Any other throwable returns normally, so the caller can go on to handle or report
            // it.
            Exceptions.throwIfFatal(error)
        }

        /** Returns [value], or throws NullPointerException when it is null. */
        @JvmStatic
        fun <T> checkNotNull(value: T?): T {
            // Only null throws; any other value is returned unchanged as the non-null type.
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            return value
        }

        /** Throws IllegalStateException with [message] when [expression] is false. */
        @JvmStatic
        fun checkState(expression: Boolean, message: String) {
            Preconditions.checkState(expression, message)
        }

        /** Starts [block] in [scope] with the scope's own context. */
        @JvmStatic
        fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
            scope.launch(block = block)

        /**
         * Starts [block] in [scope]; bit 1 of [defaults] (or a null [context]) keeps the scope's
         * own context, as a call that leaves the context out.
         */
        @JvmStatic
        fun launch(
            scope: CoroutineScope,
            context: CoroutineContext?,
            block: suspend CoroutineScope.() -> Unit,
            defaults: Int
        ): Job {
            // Example: defaults 1 with Dispatchers.IO ignores the dispatcher, so the coroutine
            // runs in the scope's own context. defaults 0 with Dispatchers.IO adds that dispatcher
            // to the scope's context for this coroutine only. The infix and binds tighter than !=,
            // so the test reads as (defaults and 1) != 0.
            val launchContext = if (context == null || defaults and 1 != 0) EmptyCoroutineContext else context
            return scope.launch(launchContext, block = block)
        }

        /** Resumes [continuation] with [result] through its dispatcher, unless it was cancelled. */
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun <T> resumeCancellableWith(
            continuation: Continuation<T>,
            result: Result<T>,
            onCancellation: ((Throwable) -> Unit)?
        ) {
            // onCancellation, when given, receives the cause if the value is dropped because the
            // job was cancelled. A continuation that is not dispatched is resumed directly.
            continuation.resumeCancellableWith(result, onCancellation)
        }

        // ---- threads ----

        /** Runs [task] on the main thread (posted, so it runs after the caller returns). */
        @JvmStatic
        fun runOnMain(task: Runnable) {
            // The task is posted even when already on the main thread, so it never runs inside the
            // caller. It runs after the main thread's current message.
            mainHandler.post(task)
        }

        /** Runs [task] on the main thread; callbacks from binder threads use it to touch the UI. */
        @JvmStatic
        fun runTask(task: Runnable) {
            // Posts the same way as runOnMain, with the same ordering.
            mainHandler.post(task)
        }

        /** Runs [task] on a background thread. */
        @JvmStatic
        fun postTask(task: Runnable) {
            // The cached pool reuses idle threads and starts new ones without limit, so tasks run
            // concurrently and in no fixed order relative to each other.
            backgroundExecutor.execute(task)
        }

        /** Runs [task] on a background thread. */
        @JvmStatic
        fun dispatchTask(task: Runnable) {
            // Uses the same pool as postTask.
            backgroundExecutor.execute(task)
        }

        // ---- text and numbers ----

        /** True for null or "". */
        @JvmStatic
        fun isNullOrEmpty(value: String?): Boolean = value == null || value.isEmpty()

        /** True for null or "". */
        @JvmStatic
        fun isEmpty(value: String?): Boolean = value == null || value.isEmpty()

        /** True when a value from the server is missing: null or "". */
        @JvmStatic
        fun isEmptyValue(value: String?): Boolean = TextUtils.isEmpty(value)

        /** True when a text from the server is missing: null or "". */
        @JvmStatic
        fun isEmptyText(value: CharSequence?): Boolean = TextUtils.isEmpty(value)

        /** True when [value] is a whole number above 0 ("1", "30"); false for "0", "" or text. */
        @JvmStatic
        fun isPositiveNumber(value: String): Boolean = (value.trim().toLongOrNull() ?: 0L) > 0L

        /**
         * The number in a store price text ("¥1,200" gives 1200.0, "$4.99" gives 4.99); null when
         * the text holds no number.
         */
        @JvmStatic
        fun parsePrice(price: String): Double? =
            price.filter { it.isDigit() || it == '.' }.toDoubleOrNull()

        /** [dp] in pixels of this device's screen. */
        @JvmStatic
        fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

        // ---- urls ----

        /** The url as it is loaded: surrounding white space removed. */
        @JvmStatic
        fun normalizeUrl(url: String): String = url.trim()

        /** True for a web page address (http or https) that the app's web views load themselves. */
        @JvmStatic
        fun isInternalUrl(url: String): Boolean {
            val scheme = Uri.parse(url.trim()).scheme ?: return false
            return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
        }

        /** Opens [url] in the browser; nothing happens when no app can show it. */
        @JvmStatic
        fun openInBrowser(context: Context, url: String) {
            // All three openers share startView, so they differ only in name.
            startView(context, url)
        }

        /** Opens [url] outside the app (browser or the app that handles the link). */
        @JvmStatic
        fun openExternalUrl(context: Context, url: String) {
            startView(context, url)
        }

        /** Opens [url] with the app that handles it (browser for web pages). */
        @JvmStatic
        fun openUrl(context: Context, url: String) {
            startView(context, url)
        }

        /** Shows [message] (a page's alert text) in a dialog with an OK button. */
        @JvmStatic
        fun showAlert(context: Context, message: String) {
            // show() needs a context that can host a window: an Activity with an AppCompat theme.
            // With an application context it throws.
            AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        private fun startView(context: Context, url: String) {
            // A blank url, such as one of spaces only, is ignored before any intent is built.
            if (url.isBlank()) return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()))
            // Outside an activity, startActivity needs FLAG_ACTIVITY_NEW_TASK, or it throws
            // AndroidRuntimeException.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Only a missing handler is swallowed; any other exception from startActivity reaches
            // the caller.
            try {
                context.startActivity(intent)
            } catch (ignored: android.content.ActivityNotFoundException) {
            }
        }

        // ---- context and device ----

        /** The application of [context] (through any context wrappers). */
        @JvmStatic
        fun getApplication(context: Context): Application = Contexts.getApplication(context)

        /** Whether the app turned Hilt's fragment getContext() fix off. */
        @JvmStatic
        fun isGetContextFixDisabled(context: Context?): Boolean =
            FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

        /** "tablet" on large and extra-large screens, otherwise "smartphone". */
        @JvmStatic
        fun getDeviceType(context: Context): String {
            // Example: a SIZE_NORMAL phone screen gives "smartphone", a SIZE_LARGE or SIZE_XLARGE
            // screen gives "tablet", and an undefined size gives "smartphone".
            val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            return if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) "tablet" else "smartphone"
        }

        /** The app's version name, "" when the package can't be read. */
        @JvmStatic
        fun getAppVersion(context: Context): String = try {
            // A null versionName also gives "", and the catch covers a package that can't be
            // found.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }

        /** The current connection as app.model2.NetworkType's value: "wifi", "cellular" or "offline". */
        @JvmStatic
        fun getNetworkType(context: Context): String {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return "offline"
            // activeNetwork is null when nothing is connected, and no capabilities come back for
            // it, which gives "offline".
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                ?: return "offline"
            // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports reports
            // "wifi". A network with only other transports, such as Ethernet, reports "offline".
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> "wifi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                else -> "offline"
            }
        }

        /** The screen's size in dp, as an ad size (width, height). */
        @JvmStatic
        fun getScreenSize(context: Context): com.pubmatic.sdk.common.b {
            // Pixels are divided by density and truncated, width first and then height; 1080 px at
            // density 2.625 gives 411. The values follow the current orientation.
            val metrics = context.resources.displayMetrics
            return com.pubmatic.sdk.common.b(
                (metrics.widthPixels / metrics.density).toInt(),
                (metrics.heightPixels / metrics.density).toInt()
            )
        }

        /** The text of the asset file [name] (UTF-8), "" when it can't be read. */
        @JvmStatic
        fun readAssetText(context: Context, name: String): String = try {
            // use closes the reader even when reading fails. A missing asset raises
            // FileNotFoundException, which is an IOException, so it also gives "".
            context.assets.open(name).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: java.io.IOException) {
            ""
        }

        // ---- fragments ----

        /** Runs [action] on a new transaction of [manager] and commits it. */
        @JvmStatic
        fun clearFragments(manager: FragmentManager, action: (FragmentTransaction) -> Any?) {
            // commit() runs the transaction later on the main thread and throws
            // IllegalStateException once the manager's state is saved. The action's return value
            // is ignored.
            val transaction = manager.beginTransaction()
            action(transaction)
            transaction.commit()
        }

        /** Runs [action] on a new transaction of [manager] and commits it. */
        @JvmStatic
        fun applyAction(manager: FragmentManager, action: (FragmentTransaction) -> Any?) {
            // Takes the same steps as clearFragments.
            val transaction = manager.beginTransaction()
            action(transaction)
            transaction.commit()
        }

        /** The newest fragment of [activity] that [predicate] accepts, or null. */
        @JvmStatic
        fun findInActivity(activity: FragmentActivity, predicate: (Fragment) -> Boolean): Fragment? =
            activity.supportFragmentManager.fragments.lastOrNull { predicate(it) }

        /** The newest child fragment of [fragment] that [predicate] accepts, or null. */
        @JvmStatic
        fun findInFragment(fragment: Fragment, predicate: (Fragment) -> Boolean): Fragment? =
            fragment.childFragmentManager.fragments.lastOrNull { predicate(it) }

        /** The newest child fragment of [fragment] that [predicate] accepts, or null. */
        @JvmStatic
        fun findChildFragment(fragment: Fragment, predicate: (Fragment) -> Boolean): Fragment? =
            fragment.childFragmentManager.fragments.lastOrNull { predicate(it) }

        // ---- views ----

        /** VISIBLE when [visible], else GONE. */
        @JvmStatic
        fun setVisible(view: View, visible: Boolean) {
            // GONE, not INVISIBLE, so a hidden view takes no layout space.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /**
         * Shows [view]; with [animate] it grows from no height to its measured height (300 ms),
         * otherwise it just becomes visible.
         */
        @JvmStatic
        fun expand(view: View, animate: Boolean) {
            if (!animate) {
                view.visibility = View.VISIBLE
                return
            }
            // Measuring at the parent's exact width gives wrapped text its real height. A parent
            // not laid out yet (width 0) is measured unconstrained, so multi-line text may come
            // out shorter.
            val parentWidth = (view.parent as? View)?.width ?: 0
            val widthSpec = if (parentWidth > 0) {
                View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            }
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val targetHeight = view.measuredHeight
            // The view needs layout params here. Height 0 is set before VISIBLE so the view never
            // shows at full size before the animation starts.
            view.layoutParams.height = 0
            view.visibility = View.VISIBLE
            ValueAnimator.ofInt(0, targetHeight).apply {
                duration = 300L
                addUpdateListener {
                    val height = it.animatedValue as Int
                    // The last frame switches to WRAP_CONTENT, so later content changes resize the
                    // view instead of it keeping the measured height.
                    view.layoutParams.height = if (height >= targetHeight) ViewGroup.LayoutParams.WRAP_CONTENT else height
                    view.requestLayout()
                }
                start()
            }
        }

        /** Sets [text] on [view] ("" for null), leaving the view alone when the text is unchanged. */
        @JvmStatic
        fun bindText(view: TextView, text: CharSequence?) {
            val newText = text ?: ""
            // Equal text skips setText and the relayout it can trigger. TextUtils.equals compares
            // characters, so only a change in the characters sets new text.
            if (!TextUtils.equals(view.text, newText)) {
                view.text = newText
            }
        }

        /** Stops [webView], takes it out of its parent and destroys it, once [activity] is done with it. */
        @JvmStatic
        fun releaseWebView(activity: Activity, webView: WebView) {
            // Loading stops first, and the view leaves its parent before destroy(). Afterwards the
            // WebView must not be used.
            webView.stopLoading()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }

        // ---- race status binding adapters ----
        // A race's flash state: "1" and "2" before the start, "3" the race flash (running), "4" result.

        /** The row background: red while the race flash runs (state "3"), white otherwise. */
        @JvmStatic
        fun setColorStatus(view: View, flashState: String?) {
            // A null or unknown state gives white.
            val color = if (flashState == "3") ColorIds.colorRed else ColorIds.white
            view.setBackgroundColor(ContextCompat.getColor(view.context, color))
        }

        /** The title colour: white on the red row of a running race (state "3"), black otherwise. */
        @JvmStatic
        fun setTextColorStatus(view: TextView, flashState: String?) {
            // Pairs with setColorStatus: the same state "3" test gives white text only on the red
            // row.
            val color = if (flashState == "3") ColorIds.white else ColorIds.black
            view.setTextColor(ContextCompat.getColor(view.context, color))
        }

        /**
         * The race's state text: the start time before the start (states "1", "2"), "LIVE" while
         * the race flash runs ("3"), "結果" once the result is out ("4"); "" without a race.
         */
        @JvmStatic
        fun setRaceStatus(view: TextView, raceLive: RaceLive?) {
            // In the "1" and "2" branch raceLive is non-null, since its flashState matched, and a
            // missing start time shows as "". Example: state "3" shows "LIVE" whatever the start
            // time.
            view.text = when (raceLive?.flashState) {
                "1", "2" -> raceLive.start ?: ""
                "3" -> "LIVE"
                "4" -> "結果"
                else -> ""
            }
        }

        /**
         * The race status card shows when the status flag is "1", in the status colour given as
         * "#RRGGBB" (an unreadable colour leaves the card's colour as it is).
         */
        @JvmStatic
        fun bindStatusCard(card: View, statusFlag: String?, statusColor: String?) {
            // Example: flag "1" with "#FF0000" shows the card in that colour. A null flag hides
            // the card, though a readable colour is still applied.
            card.visibility = if (statusFlag == "1") View.VISIBLE else View.GONE
            if (!statusColor.isNullOrEmpty()) {
                val color = try {
                    android.graphics.Color.parseColor(statusColor)
                } catch (e: IllegalArgumentException) {
                    null
                }
                if (color != null) {
                    // setCardBackgroundColor keeps a CardView's own rounded background, which
                    // setBackgroundColor would replace.
                    if (card is CardView) card.setCardBackgroundColor(color) else card.setBackgroundColor(color)
                }
            }
        }

        /**
         * The race status icon: the icon image at [statusIcon] (a url), described by [statusText];
         * selected while the status list is open. Hidden when [statusHidden] or when the status
         * flag is "1" (the card shows the status then).
         */
        @JvmStatic
        fun bindStatusIcon(
            view: ImageView,
            statusIcon: String?,
            statusSelected: Boolean,
            statusHidden: Boolean,
            statusText: String?,
            statusFlag: String?
        ) {
            // Selection and description are set before the early return, so a hidden icon still
            // gets them.
            view.isSelected = statusSelected
            view.contentDescription = statusText
            // Each of these cases clears the image, so the view keeps no earlier icon.
            if (statusHidden || statusFlag == "1" || statusIcon.isNullOrEmpty()) {
                view.setImageDrawable(null)
                return
            }
            // Glide.with(view) ties the load to the lifecycle of the view's fragment or activity,
            // and into(view) replaces any earlier load on the same view.
            Glide.with(view).load(statusIcon).into(view)
        }
    }
}
