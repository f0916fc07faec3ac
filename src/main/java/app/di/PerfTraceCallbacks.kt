/*
 * Starts Firebase Performance traces when the splash activity is created, stops them when the
 * first main or home activity is created, and then unregisters itself so that no later activity is
 * timed. The launch trace starts only when the auth value from the session manager is non-empty.
 * Only the main activity stops the launch trace; the home activity stops the splash trace alone.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.session.SessionManager2
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.FirebasePerformance
import jp.co.welrefen.netkeiba.ui.home.HomeActivity
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity

/**
 * Times the splash screen and the app launch with performance traces,
 * stopping them once the first main or home screen is created.
 */
class PerfTraceCallbacks(
    @JvmField val cookieSharedPrefsDataSource: SessionManager2,
) : Application.ActivityLifecycleCallbacks {

    /**
     * Both traces stay null until a splash activity is created and go back to null once stopped,
     * so the safe calls below skip a trace that never started.
     */
    @JvmField
    var splashTrace: Trace? = null
    @JvmField
    var launchTrace: Trace? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (activity) {
            is SplashActivity -> {
                splashTrace = FirebasePerformance.startTrace("display_splash")
                if (cookieSharedPrefsDataSource.getNkAuth().isNotEmpty()) launchTrace = FirebasePerformance.startTrace("launch_app")
            }
            is MainActivity -> {
                splashTrace?.stop()
                launchTrace?.stop()
                splashTrace = null
                launchTrace = null

                // After this, no later activity reaches these callbacks.
                activity.application.unregisterActivityLifecycleCallbacks(this)
            }
            is HomeActivity -> {
                splashTrace?.stop()
                splashTrace = null
                activity.application.unregisterActivityLifecycleCallbacks(this)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
