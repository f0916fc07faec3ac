/*
 * Runs one of several unrelated actions chosen by id against target, which each branch casts to
 * the type that id expects, so a mismatched pair throws ClassCastException. invoke handles most
 * ids itself. It passes ids 1, 2, 4, 7 and 8 to parentOwner to reach the hosting parent fragment.
 * It passes ids 0, 5, 6 and 10 to runAction, and those ids return Unit. Other results include a
 * footer web fragment, a topic adapter, a Firebase Analytics instance with collection switched on,
 * an ordered set of ad slot settings, and a socket's peer certificates.
 */
package app.billing.callbacks

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import javax.net.ssl.SSLSocket
import dialog.LoadingDialog as DialogHolder
import app.network.NetworkStateCallback
import app.resources2.StringIds
import app.resources2.ViewIds
import ads.preload.AdSlotConfig
import ads.preload.AdmobPreLoader
import com.google.android.gms.ads.AdSize
import com.google.firebase.analytics.FirebaseAnalytics
import java.security.cert.X509Certificate
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.evtefen.EvteFenFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment
import jp.co.welrefen.netkeiba.ui.modules.obdemex.RaceFragment
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.GalnoVelModuleFragment
import jp.co.welrefen.netkeiba.ui.modules.topics.TopicsFragment
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.c0_2
import topics.TopicAdapter
import topics.TopicClickHandler

/**
 * Function object whose action is selected by [id] and applied to [target].
 */
class SwitchLambda(
    val target: Any,
    val id: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Ids with no case of their own, such as 14 and up or any negative id, fall through to the
        // socket branch.
        return when (id) {
            0 -> {
                runAction()
                Unit
            }
            1 -> parentOwner()
            2 -> parentOwner()
            // The cast throws if no fragment is attached under that view id.
            3 -> (target as RaceListFragment).childFragmentManager
                .findFragmentById(ViewIds.webview_footer_race_list) as InternalWebviewFragment
            4 -> parentOwner()
            5 -> {
                runAction()
                Unit
            }
            6 -> {
                runAction()
                Unit
            }
            7 -> parentOwner()
            8 -> parentOwner()
            9 -> {
                val fragment = target as TopicsFragment
                TopicAdapter(TopicClickHandler(fragment))
            }
            10 -> {
                runAction()
                Unit
            }
            // Collection is switched on each time this id runs, and the configured instance is
            // returned.
            11 -> FirebaseAnalytics.getInstance((target as AnalyticsTracker).context).apply {
                setAnalyticsCollectionEnabled(true)
            }
            12 -> NetworkStateCallback(target as NetworkMonitor, 2)
            13 -> {
                val preLoader = target as AdmobPreLoader
                val topUnitId = preLoader.activity.getString(StringIds.netkeiba_top_layer2)
                val activity = preLoader.activity
                val topSlot = AdSlotConfig(topUnitId, "gad", activity.adSize)
                val race002UnitId = activity.getString(StringIds.netkeiba_race_002)
                val rectangle = AdSize.MEDIUM_RECTANGLE
                val race002Slot = AdSlotConfig(race002UnitId, "gad", rectangle)
                // Ad network used for the race 001 slot
                val adNetwork = "gad"
                // With adNetwork fixed at "gad", this reads netkeiba_race_001, and the slot below
                // is built with "gad".
                val race001UnitId = activity.getString(
                    if (adNetwork == "gam") StringIds.netkeiba_race_001_gam else StringIds.netkeiba_race_001
                )
                val race001Slot = AdSlotConfig(race001UnitId, if (adNetwork != "gam") "gad" else "gam", rectangle)
                val shutubaUnitId = activity.getString(StringIds.netkeiba_shutuba_top)
                val shutubaSlot = AdSlotConfig(shutubaUnitId, "gad", activity.adSize)
                // The set keeps insertion order: top, race 002, race 001, then shutuba.
                linkedSetOf(topSlot, race002Slot, race001Slot, shutubaSlot)
            }
            else -> {
                // peerCertificates throws SSLPeerUnverifiedException if the peer's identity was
                // not verified.
                val session = (target as SSLSocket).session!!
                session.peerCertificates.map { it as X509Certificate }
            }
        }
    }

    /**
     * From invoke only ids 1, 2, 4, 7 and 8 arrive here, and any id without its own case, 8
     * included, is cast to GalnoVelModuleFragment.
     */
    fun parentOwner(): ViewModelStoreOwner {
        return when (id) {
            1 -> (target as WebviewFragment).requireParentFragment()
            2 -> (target as GalnoVelPageFragment).requireParentFragment()
            4 -> (target as EvteFenFragment).requireParentFragment()
            7 -> (target as RaceFragment).requireParentFragment()
            else -> (target as GalnoVelModuleFragment).requireParentFragment()
        }
    }

    /**
     * Handles ids 0, 5, 6 and 10, and the else branch serves id 10 and any other id by casting
     * target to SplashActivity.
     */
    fun runAction() {
        when (id) {
            0 -> {
                // as? yields null when the fragment is detached or hosted by a different activity,
                // and in that case nothing happens.
                val activity = (target as PopupDialogBottomSheetFragment).activity as? MainActivity
                activity?.goToHomeTabAndMoveToDefaultNavigationWithConfig()
            }
            5 -> {
                val activity = (target as CommonWebviewFragment).activity as? MainActivity
                activity?.goToHomeTabAndMoveToDefaultNavigationWithConfig()
            }
            6 -> (target as View).isEnabled = true
            else -> {
                val activity = target as SplashActivity
                if (activity.appManager.needsRestart()) {
                    // Ignore repeated restarts within 700 ms
                    var skipped = true
                    // The restart goes ahead when the time since c0_2.n is 700 ms or more, or is
                    // zero or negative, and then the current time is stored. For example, with
                    // c0_2.n at 1000, a call at 1500 is skipped, and a call at 1800 goes ahead and
                    // stores 1800.
                    if (System.currentTimeMillis() - c0_2.n <= 0L || System.currentTimeMillis() - c0_2.n >= 700) {
                        c0_2.n = System.currentTimeMillis()
                        skipped = false
                    }
                    if (!skipped) {
                        // The new SplashActivity is started from the finishing one, and
                        // overridePendingTransition(0, 0) disables the transition animation.
                        DialogHolder.dialog?.dismiss()
                        activity.finish()
                        activity.startActivity(Intent(activity, SplashActivity::class.java))
                        activity.overridePendingTransition(0, 0)
                    }
                }
            }
        }
    }
}
