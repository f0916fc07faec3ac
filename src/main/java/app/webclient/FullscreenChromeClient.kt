/*
 * Hosts a WebView's chrome callbacks. It shows HTML5 fullscreen views on top of the activity's
 * decor view, reports page-load progress to pageEventHost, and launches an image picker for file
 * inputs. enterFullscreen saves the decor view's system UI flags and the requested orientation
 * into fields that exitFullscreen later restores. Because both methods depend on it, activity must
 * be assigned before they run. Progress events go through onProgressChanged, which fires the
 * load-finished and threshold callbacks and then forwards to handleProgress.
 */
package app.webclient

import ads.BaseActivity
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import app.manager.ConnectivityChecker
import app.rx2.UrlParser
import app.webbridge.FullscreenVisibilityListener
import app.webbridge.JavascriptBridge

class FullscreenChromeClient(
    val pageEventHost: WebViewController,
    urlParser: UrlParser
) : WebChromeClient() {
    var progressDone = false
    var customView: View? = null
    var customViewCallback: CustomViewCallback? = null
    /**
     * Both values are written by enterFullscreen before it overwrites them, and they only mean
     * something while customView is non-null.
     */
    var originalOrientation = 0
    var originalSystemUiVisibility = 0
    /**
     * While this is null, enterFullscreen and exitFullscreen return early and openImageChooser
     * starts no picker.
     */
    var activity: Activity? = null
    /**
     * Holds the WebView file callback from the latest chooser request; a later request replaces
     * it.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null

    companion object {
        @JvmField
        val UNSET_VALUE = 0
    }

    val fullscreenFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    val progressTracker = JavascriptBridge()
    val finishProgress = 100

    /**
     * thresholdReached latches, so onThresholdReached fires once each time progress rises to 90 or
     * more, and the latch clears when progress drops below 90.
     */
    val thresholdProgress = 90
    var thresholdReached = false

    fun createPlaceholderBitmap(): Bitmap {
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }

    /**
     * Undoes enterFullscreen: it detaches the view, restores the saved system UI flags and
     * orientation, then tells WebView the view is hidden and drops the callback. It returns at the
     * first check when no custom view is shown, so a second call does nothing.
     */
    fun exitFullscreen() {
        if (customView == null) return
        val activity = activity ?: return
        ConnectivityChecker.cachedFlagB = false
        val decorView = activity.window.decorView as FrameLayout
        decorView.removeView(customView)
        customView = null
        activity.window.decorView.systemUiVisibility = originalSystemUiVisibility
        activity.requestedOrientation = originalOrientation
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        (activity as? BaseActivity)?.applyOrientationLock()
    }

    /**
     * The new value needs the old one to be false, so only a 100 after a non-done state sets it.
     * Example: 40 gives false, 100 gives true, and a second 100 gives false.
     */
    fun handleProgress(view: WebView?, progress: Int) {
        progressDone = progress == 100 && !progressDone
        super.onProgressChanged(view, progress)
    }

    /**
     * A show request while a view is already up only exits fullscreen and returns, so the new view
     * is not attached and its callback is not stored.
     */
    fun enterFullscreen(view: View?, callback: CustomViewCallback?) {
        if (customView != null) {
            exitFullscreen()
            return
        }
        val activity = activity ?: return
        ConnectivityChecker.cachedFlagB = true
        customView = view
        customView?.setBackgroundColor(Color.BLACK)
        // The current flags and orientation are captured here, before they are overwritten below,
        // so that exitFullscreen can restore them.
        originalSystemUiVisibility = activity.window.decorView.systemUiVisibility
        originalOrientation = activity.requestedOrientation
        customViewCallback = callback
        (activity.window.decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(-1, -1))
        customView?.isClickable = true
        activity.window.decorView.systemUiVisibility = fullscreenFlags
        val baseActivity = activity as? BaseActivity
        // Any activity that is not a BaseActivity counts as not a phone and always takes the
        // second orientation value.
        val isPhone = if (baseActivity != null) {
            ((activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK)
                    .let { it == Configuration.SCREENLAYOUT_SIZE_SMALL || it == Configuration.SCREENLAYOUT_SIZE_NORMAL })
        } else {
            false
        }
        // Small and normal screens keep an unspecified orientation, all others follow the user's full rotation
        activity.requestedOrientation = if (isPhone) -1 else 13
        customView?.setOnSystemUiVisibilityChangeListener(FullscreenVisibilityListener(this))
    }

    /**
     * Always returns true, and it stores the callback even when activity is null and no picker
     * starts. The picked result comes back to the activity's onActivityResult under request code
     * 101.
     */
    fun openImageChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        val activity = activity
        if (activity != null) {
            val chooserIntent = Intent.createChooser(intent, "Image Chooser")
            activity.startActivityForResult(chooserIntent, 101)
        }
        fileCallback = callback
        return true
    }

    /**
     * WebView shows this blank 10 by 10 bitmap in place of a video poster.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        return createPlaceholderBitmap()
    }

    override fun onHideCustomView() {
        exitFullscreen()
    }

    /**
     * At 100, the host is told the load finished, with the view's URL or null, and the view is
     * made visible unless an error is shown. Example: the sequence 50, 92, 95, 30, 91 fires
     * onThresholdReached at 92 and again at 91. A jump straight to 100 fires onLoadFinished first
     * and then onThresholdReached.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (newProgress == finishProgress) {
            pageEventHost.interceptLinks = true
            val callback = pageEventHost.callback
            if (callback != null) {
                val url = if (view != null) view.url else null
                callback.onLoadFinished(view, url)
            }
            if (!pageEventHost.errorShown && view != null) {
                view.visibility = View.VISIBLE
            }
        }
        if (newProgress < thresholdProgress) {
            thresholdReached = false
        }
        if (newProgress >= thresholdProgress && !thresholdReached) {
            thresholdReached = true
            val callback = pageEventHost.callback
            if (callback != null) {
                val currentUrl = if (view != null) view.url else null
                callback.onThresholdReached()
            }
        }
        // Runs last, after both host callbacks, and passes the progress on to the base
        // implementation.
        handleProgress(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        pageEventHost.callback?.onReceivedTitle(view, title)
        super.onReceivedTitle(view, title)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        enterFullscreen(view, callback)
    }

    /**
     * Returns true whatever the picker does, which tells WebView that the callback was taken.
     */
    override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
        openImageChooser(view, callback, params)
        return true
    }
}
