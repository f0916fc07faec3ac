/*
 * Hilt plumbing and tab helpers for the main screen. The component manager is created on first use
 * under a lock. The context-available listener triggers inject, which casts the generated
 * component to reach the application's providers and writes them into MainActivity's fields. The
 * remaining methods act on the fragment manager, the browser and the status bar for fragments to
 * call.
 */
package app.main

import ads.BaseActivity
import app.analytics.AnalyticsTracker
import app.analytics.AppsFlyerHolder
import app.analytics.NetworkMonitor
import app.di.AppComponentRegistry
import app.webclient.UrlActionHandler
import config.ConfigPrefs
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.livetv.GalnovelServerAPI

/**
 * Base of MainActivity: builds its activity component lazily, injects it once when the activity
 * first gets a context (before onCreate), and holds the tab-shell helpers the main screen shares
 * with its fragments.
 */
abstract class BaseTabActivity : BaseActivity(), GeneratedComponentManagerHolder {

    /** Volatile so the double-checked creation below publishes a complete manager. */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Set before the field writes, so any repeated call to inject returns at once.
     */
    private var injected = false

    init {
        // Registered in init so that injection happens before onCreate; the listener fires when
        // the activity receives its context.
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager {
        // The first check, made without the lock, avoids locking once the manager exists. The
        // second check, inside the lock, stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Non-null here, because one of the checks above either saw or assigned a manager.
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Hilt's factory wraps the default one, so view models get their injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** Runs at most once per instance. */
    protected open fun inject() {
        if (!injected) {
            injected = true
            // Both casts must hold for the generated component; a mismatch throws
            // ClassCastException when the context arrives.
            val activityComponent = generatedComponent() as MainActivityInjector as AppComponentRegistry
            val appComponent = activityComponent.component
            // Only a MainActivity can be injected here; any other subclass would fail this cast.
            val activity = this as MainActivity
            activity.firebaseAnalytics = appComponent.analyticsTrackerProvider.get() as AnalyticsTracker
            activity.configSharedPrefs = appComponent.configPrefsProvider.get() as ConfigPrefs
            activity.networkConnectionUtil = appComponent.networkMonitorProvider.get() as NetworkMonitor
            activity.appDeeplink = appComponent.urlActionHandlerProvider.get() as UrlActionHandler
            activity.appsFlyerManager = appComponent.appsFlyerHolderProvider.get() as AppsFlyerHolder
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The TV_LIVE page address is read from the resources through the application context.
        GalnovelServerAPI.init(this)
    }

    /** Status bar colour as "#rrggbb"; white also switches to dark status bar icons. */
    fun requestUpdateColor(rgb: String) {
        // Passes the colour string on unchanged.
        setStatusBarColor2(rgb)
    }

    /**
     * One of the Configuration orientation constants, read fresh on each call.
     */
    fun currentOrientation(): Int = resources.configuration.orientation

    /** Opens the url in the browser app; a device without one ignores it. */
    fun openExternalBrowser(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    /**
     * Removes every fragment opened on top of a tab's root: those whose tag holds the tab index
     * (roots are tagged with their bare class name). Removal is allowed to lose state.
     */
    fun removeFragmentsAbove(tabIndex: String) {
        // An empty index is contained in every tag, so without this return every tagged fragment
        // would be removed.
        if (tabIndex.isEmpty()) return
        val transaction = supportFragmentManager.beginTransaction()
        var removed = false
        // Walks from the most recently added fragment down, and all matches go into one
        // transaction.
        for (fragment in supportFragmentManager.fragments.reversed()) {
            if (fragment?.tag?.contains(tabIndex) == true) {
                transaction.remove(fragment)
                removed = true
            }
        }
        // Commits only when something matched. Allowing state loss lets the commit run even after
        // the activity has saved its state.
        if (removed) transaction.commitAllowingStateLoss()
    }

    /** Removes the fragments whose tag holds the given name, e.g. "GalnoVelModeFragment". */
    fun removeFragmentByTag(tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        var removed = false
        for (fragment in supportFragmentManager.fragments) {
            // Matching is by substring, so "GalnoVelModeFragment" also matches any longer tag that
            // contains it.
            if (fragment?.tag?.contains(tag) == true) {
                transaction.remove(fragment)
                removed = true
            }
        }
        if (removed) transaction.commitAllowingStateLoss()
    }
}
