/*
 * Gives HomeActivity its Hilt wiring. The component manager is made lazily. When the activity
 * first gets a context, four providers are read once from the application component. Hilt's view
 * model factory is wrapped around the default one. showFragment either replaces a container's
 * content or hands the fragment to the tagged-add helper.
 */
package viewmodel

import ads.BaseActivity
import app.analytics.AnalyticsTracker
import app.analytics.AppsFlyerHolder
import app.analytics.NetworkMonitor
import app.di.AppComponentRegistry
import app.session.SessionManager2
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelActivityInjector
import core.showFragment as addTaggedFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import jp.co.welrefen.netkeiba.ui.home.HomeActivity

/**
 * Base of HomeActivity: builds its activity component lazily, injects it once when the activity
 * first gets a context, and gives the view models Hilt's factory.
 */
abstract class ViewModelActivity : BaseActivity(), GeneratedComponentManagerHolder {

    /**
     * Volatile, so a manager assigned under the lock is seen by threads that read it outside the
     * lock.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    init {
        // Listeners registered here fire while the activity is being created. The injected fields
        // are therefore set before HomeActivity's onCreate code after super can read them.
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                // Rechecked inside the lock, so two threads that both saw null still build only
                // one manager.
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** Runs at most once per instance. */
    protected open fun inject() {
        if (!injected) {
            injected = true
            // Both casts must hold for the generated component; a component implementing only one
            // of the interfaces throws ClassCastException here.
            val activityComponent = generatedComponent() as ViewModelActivityInjector as AppComponentRegistry
            val appComponent = activityComponent.component
            // Only a HomeActivity can be injected: any other subclass fails this cast.
            val activity = this as HomeActivity
            activity.cookieSharedPrefsDataSource = appComponent.sessionManagerProvider.get() as SessionManager2
            activity.firebaseAnalytics = appComponent.analyticsTrackerProvider.get() as AnalyticsTracker
            activity.networkConnectionUtil = appComponent.networkMonitorProvider.get() as NetworkMonitor
            activity.appsflyerUtils = appComponent.appsFlyerHolderProvider.get() as AppsFlyerHolder
        }
    }

    /**
     * Adds the fragment to the container, tagged with its class name; with [replace] it takes the
     * place of what the container shows (a login page reloaded for a new URL).
     */
    fun showFragment(fragment: Fragment, @IdRes containerId: Int, replace: Boolean = false) {
        if (replace) {
            // commitAllowingStateLoss allows the replace even after state was saved. The change is
            // then missing if the activity is restored from that state.
            supportFragmentManager.beginTransaction()
                .replace(containerId, fragment, fragment.javaClass.simpleName)
                .commitAllowingStateLoss()
        } else {
            addTaggedFragment(fragment, containerId)
        }
    }
}
