/*
 * Base fragment that manages the ads shown in a screen and passes navigation and message requests
 * to its host activity. Subclasses supply ad slots and native template pairs by overriding two
 * hooks that return null by default. The loadAds extension reads those hooks, creates and loads
 * the views, and stores them in the three nullable lists. Those lists are shared state: onPause
 * and onResume pause and resume the banner list. onDestroyView runs destroyAds, which tears down
 * each list and sets it back to null, so a later loadAds call builds fresh views.
 */
package ads

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.resources2.AnimRes
import app.res.ColorResources
import com.amazon.device.ads.DTBAdRequest
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import jp.co.welrefen.base.nativetemplates.TemplateView
import java.lang.ref.WeakReference

abstract class AdFragment : Fragment() {

    /**
     * Ad views created by loadAds from getAdSlots; null means they are not built yet or were
     * destroyed, and only then does loadAds build them.
     */
    var adViews: List<BaseAdView>? = null
    /**
     * Banner views that are paused and resumed with the fragment; destroyAds also stops any
     * DTBAdRequest stored in a view's tag.
     */
    var bannerViews: List<BaseAdView>? = null
    /**
     * Native template views filled by loadAds; they are null again after destroyAds.
     */
    var nativeTemplateViews: ArrayList<TemplateView>? = null

    /**
     * Called by the shell on Back for the top-most fragment. Returns true when the fragment
     * consumed it (for example a WebView going back in its history); false lets the caller close
     * the screen or change tab.
     */
    open fun handleBackPressed(): Boolean {
        return false
    }

    /**
     * Each Triple is the container to add an AdView to, the size to give it and its ad unit id;
     * null or an empty list makes loadAds create no AdView.
     */
    open fun getAdSlots(adsType: String): List<Triple<FrameLayout, AdSize, String>>? {
        return null
    }

    /**
     * Pairs each TemplateView with the ad unit id of the native ad it shows; null makes loadAds
     * skip native ads.
     */
    open fun getNativeTemplatePairs(): List<Pair<TemplateView, String>>? {
        return null
    }

    fun openUrl(url: String) {
        (activity as? BaseActivity)?.openUrl(url)
    }

    fun pushFragment(fragment: Fragment) {
        (activity as? BaseActivity)?.removeFragment(fragment)
    }

    /**
     * Removes the fragment with slide_down as the enter animation and slide_up as the exit
     * animation; does nothing when the host is not a BaseActivity.
     */
    fun removeFragment(fragment: Fragment) {
        val baseActivity = activity as? BaseActivity ?: return
        baseActivity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(AnimRes.slide_down, AnimRes.slide_up)
            .remove(fragment)
            .commit()
    }

    fun notifyActivityBack() {
        (activity as? BaseActivity)?.onBackPressed()
    }

    fun showMessage(msg: String) {
        (activity as? BaseActivity)?.showMessage(msg)
    }

    fun showDialog(title: String, msg: String) {
        (activity as? BaseActivity)?.showAlert(title, msg)
    }

    /**
     * True when a visible screen is opened on top of the tab with the given index: its tag holds
     * the index, while a tab's root is tagged with its bare class name.
     */
    fun isTabActive(tabIndex: String): Boolean {
        // Returns false when the fragment has no activity.
        val fragments = activity?.supportFragmentManager?.fragments ?: return false
        // contains matches anywhere in the tag, so index "1" also matches a tag holding "12".
        return fragments.any { it != null && it !== this && it.isVisible && it.tag?.contains(tabIndex) == true }
    }

    /** Stops the page, detaches the WebView from its parent and destroys it. */
    fun destroyWebView(webView: WebView?) {
        if (webView == null) return
        // The view is taken out of its parent before destroy, so the destroyed WebView is no
        // longer part of the layout.
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.removeAllViews()
        webView.destroy()
    }

    /** Shows an error dialog with the given title and message. */
    fun showErrorDialog(title: String, message: String) {
        showDialog(title, message)
    }

    /**
     * Walks the attached fragments from last to first and hands each visible AdFragment whose tag
     * ends with tabIndex to pushFragment. If any matched, the status bar colour is reset through
     * the host activity. Returns whether any fragment matched, for example tab "2" matches the tag
     * "RaceTable2".
     */
    fun popFragmentsByTag(tabIndex: String): Boolean {
        var popped = false
        val fragments: List<Fragment?> =
            activity?.supportFragmentManager?.fragments ?: emptyList()
        for (i in fragments.indices.reversed()) {
            val fragment = fragments[i]
            if (fragment?.isVisible == true) {
                val tag = fragment.tag
                if (tag != null && tag.endsWith(tabIndex) && fragment is AdFragment) {
                    pushFragment(fragment)
                    popped = true
                }
            }
        }
        if (popped) {
            (activity as BaseActivity).setStatusBarColor2(resources.getString(ColorResources.colorCerulean))
        }
        return popped
    }

    override fun onDestroyView() {
        arguments?.clear()
        // Ads are released together with the view; because loadAds only builds lists that are
        // null, a recreated view loads new ads.
        destroyAds()
        super.onDestroyView()
    }

    /**
     * Both lifecycle methods are final so subclasses cannot skip the banner handling; banners are
     * paused or resumed before the superclass call.
     */
    final override fun onPause() {
        bannerViews?.forEach { view -> view.pause() }
        super.onPause()
    }

    final override fun onResume() {
        bannerViews?.forEach { view -> view.resume() }
        super.onResume()
    }

    /**
     * Each view is detached from its parent before it is destroyed, and each list is set to null
     * afterwards, so a second call finds nothing to release.
     */
    fun destroyAds() {
        bannerViews?.forEach { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            view.destroy()
            (view.tag as? DTBAdRequest)?.stop()
        }
        bannerViews = null

        adViews?.forEach { adsView ->
            (adsView.parent as? ViewGroup)?.removeView(adsView)
            adsView.destroy()
        }
        adViews = null

        nativeTemplateViews?.forEach { templateView ->
            (templateView.parent as? ViewGroup)?.removeView(templateView)
            // Only the native ad is destroyed; the TemplateView itself is just detached.
            templateView.nativeAd?.destroy()
        }
        nativeTemplateViews = null
    }

    companion object {

        /**
         * Declared in the companion as an extension, so callers need it in scope from
         * AdFragment.Companion. It returns at once without a context. Each list is built only
         * while it is null, so calling it again before destroyAds loads nothing new.
         */
        fun AdFragment.loadAds() {
            if (context == null) return

            // One request is shared by every native and banner load in this call.
            val adRequest = AdRequest.Builder().build()
            val weakContext = WeakReference(context).get() ?: return

            if (nativeTemplateViews == null) {
                // mapTo collects each TemplateView into a new ArrayList as soon as its loader
                // starts, so the list holds the views before any ad arrives.
                nativeTemplateViews = getNativeTemplatePairs()?.mapTo(ArrayList()) { pair ->
                    val templateView = pair.first
                    val adUnitId = pair.second

                    AdLoader.Builder(weakContext, adUnitId)
                        .withNativeAdOptions(
                            NativeAdOptions.Builder()
                                .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                                .apply {
                                    // A template whose tag is the Int 2 puts the AdChoices icon at
                                    // the bottom right; other tags keep the library default.
                                    if (templateView.tag == 2) {
                                        setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                                    }
                                }.build()
                        ).forNativeAd {
                            // Runs for each loaded native ad, which the template then shows.
                            templateView.setNativeAd(it)
                        }.withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                // On failure the template's ad is set to null instead of keeping
                                // an earlier ad (setNativeAd takes no null).
                                templateView.nativeAd = null
                            }
                        }).build().loadAd(adRequest)

                    templateView
                }
            }

            val adsType = "gad"

            if (adViews == null) {
                val listAdSlot = getAdSlots(adsType)
                if (!listAdSlot.isNullOrEmpty()) {
                    val views = arrayListOf<BaseAdView>()
                    // adViews is assigned before the loop, and the views are added to that same
                    // list as they are created.
                    adViews = views
                    for (mPair in listAdSlot) {
                        val adView = AdView(weakContext)
                        adView.adUnitId = mPair.third
                        // The AdView goes into its container before its size is set and its ad is
                        // requested.
                        mPair.first.addView(adView)
                        adView.setAdSize(mPair.second)
                        adView.loadAd(adRequest)
                        views.add(adView)
                    }
                }
            }
            if (adsType == "gam") {
            }

        }

    }

}
