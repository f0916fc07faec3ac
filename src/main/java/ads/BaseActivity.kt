/*
 * Gives activities shared helpers for DialogUtils dialogs, status bar coloring, a screen-size
 * orientation lock, keyboard hiding, URL launching and fragment navigation. The add, replace and
 * show helpers build a tag from the tab index, and popFragmentsByTag later removes fragments whose
 * tag ends with a given string. Every fragment change hides the soft keyboard afterwards, and
 * onCreate clears relaunched intents before the orientation lock is applied.
 */
package ads

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.FileUriExposedException
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.billing.callbacks.SwitchLambda
import app.manager.FragmentAddAction
import app.resources2.AnimRes
import app.res.ColorResources
import app.res.StringResources
import util.FragmentUtils
import ui.binding.DialogUtils

@Suppress("Unused", "DEPRECATION")
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Skips the dialog if DialogUtils already has one showing, so repeated calls do not stack
     * alerts.
     */
    fun showAlert(title: String, msg: String) {
        if (!DialogUtils.isDialogShowing) DialogUtils.showDialog(this, title, msg, getString(StringResources.ok), null, true)
    }

    fun showCloseDialog(msg: String) {
        if (!DialogUtils.isDialogShowing) DialogUtils.showDialog(this, null, msg, getString(StringResources.close), null, null)
    }

    /**
     * A color equal to the white resource string turns on the light status bar flag for dark
     * icons, and any other color clears it; rgb must be parseable by Color.parseColor.
     */
    fun setStatusBarColor2(rgb: String?) {
        val decorView = window.decorView
        var flags = decorView.systemUiVisibility
        if (resources.getString(ColorResources.white) == rgb) {
            if (flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else if (flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) flags = flags xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = flags
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.parseColor(rgb)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Relaunched from recents: drop the stale data and extras of the old launch
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            intent.data = null
            intent.extras?.keySet()?.let { for (key in it) intent.removeExtra(key) }
        }
        // Cleaning happens before super.onCreate, so code that reads the intent afterwards sees
        // the cleared data and extras.
        super.onCreate(savedInstanceState)
        applyOrientationLock()
    }

    fun applyOrientationLock() {
        val orientation = resources.configuration.orientation
        val screenLayoutSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        // Small and normal screen layouts are locked to portrait unless already portrait; larger
        // layouts follow the user's rotation setting, reverse orientations included.
        val isTabletSmall = screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_SMALL || screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_NORMAL
        if (isTabletSmall) {
            if (orientation != Configuration.ORIENTATION_PORTRAIT) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        }
    }

    /**
     * On API 30 and up a missing display gives null; older versions read the default display's
     * orientation.
     */
    fun getDisplayRotation(): Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) display?.rotation else (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.orientation

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.rootView.windowToken, 0)
    }

    /**
     * Opens only URLs matching the http, https, ftp or file pattern that are not the literal
     * _blank; a missing handler app or an exposed file URI is swallowed, so the call does nothing.
     */
    open fun openUrl(url: String) {
        if (url.trim() != "_blank" && url.isNotBlank() && Regex("^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]").matches(url)) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
            } catch (ignored: FileUriExposedException) {
            }
        }
    }

    fun popFragmentsByTag(tabIndex: String): Boolean {
        var popIt = false
        // Walks fragments newest first and removes every visible AdFragment whose tag ends with
        // tabIndex; if any was removed, the status bar goes back to cerulean and true is returned.
        for (fragment in supportFragmentManager.fragments.orEmpty().reversed()) {
            if (fragment != null && fragment.isVisible && fragment.tag?.endsWith(tabIndex) == true && fragment is AdFragment) {
                removeFragment(fragment)
                popIt = true
            }
        }
        if (popIt) setStatusBarColor2(resources.getString(ColorResources.colorCerulean))
        return popIt
    }

    fun replaceFragment(@IdRes viewId: Int, newFragment: AdFragment, tabIndex: Int = -1) {
        // Only positive tab indexes become a tag, so the default -1 and 0 give an empty one; the
        // three navigation helpers differ only in the last FragmentAddAction argument (1, 2 or 0).
        val tag = if (tabIndex > 0) "$tabIndex" else ""
        FragmentUtils.applyAction(supportFragmentManager, FragmentAddAction(viewId, newFragment, tag, 1))
        hideKeyboard()
    }

    fun addFragment(@IdRes viewId: Int, newFragment: AdFragment, tabIndex: Int = -1) {
        val tag = if (tabIndex > 0) "$tabIndex" else ""
        FragmentUtils.applyAction(supportFragmentManager, FragmentAddAction(viewId, newFragment, tag, 2))
        hideKeyboard()
    }

    fun showFragment(@IdRes viewId: Int, newFragment: AdFragment, androidX: Boolean = false, tabIndex: Int = -1) {
        val tag = if (tabIndex > 0) "$tabIndex" else ""
        // This path commits directly, using the simple class name plus tag as both fragment tag
        // and back stack name, so simple name Foo with tab 3 gives Foo3.
        if (androidX) {
            supportFragmentManager.beginTransaction().add(viewId, newFragment, newFragment::class.java.simpleName + tag).addToBackStack(newFragment::class.java.simpleName + tag).commit()
        } else {
            FragmentUtils.applyAction(supportFragmentManager, FragmentAddAction(viewId, newFragment, tag, 0))
        }
        hideKeyboard()
    }

    /** Stops the page, detaches the WebView from its parent and destroys it. */
    fun destroyWebView(webView: WebView) {
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.removeAllViews()
        webView.destroy()
    }

    fun removeFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction().setCustomAnimations(AnimRes.slide_in_left, AnimRes.slide_out_left).remove(fragment)
        // Once state is saved a plain commit throws IllegalStateException, so the removal is
        // committed allowing state loss.
        if (fragment.isStateSaved) ft.commitAllowingStateLoss()
        else ft.commit()
        hideKeyboard()
    }

    /**
     * Unlike the other dialog helpers this shows even when a dialog is already up, wrapping the
     * callback in a no-argument lambda.
     */
    fun showAlertWithCallback(message: String, callBack: SwitchLambda?) {
        DialogUtils.showDialog(this, null, message, getString(StringResources.ok), callBack?.let { cb -> { cb() } }, null)
    }

    fun showMessage(message: String) {
        if (!DialogUtils.isDialogShowing) DialogUtils.showDialog(this, null, message, getString(StringResources.ok), null, null)
    }

}
