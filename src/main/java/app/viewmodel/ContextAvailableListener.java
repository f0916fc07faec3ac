/*
 * Injects SplashActivity's dependencies once its context is available, guarded by the base's
 * injected flag. The activity-level component supplies the router, and the application component's
 * providers supply the other four. Every kind other than 2 does nothing.
 */
package app.viewmodel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.analytics.AnalyticsTracker;
import app.analytics.NetworkMonitor;
import app.di.AppComponent;
import app.di.AppComponentRegistry;
import app.manager.ConnectivityChecker;
import app.session.SessionManager2;
import app.splash.HiltActivityBase;
import app.splash.SplashActivityInjector;
import app.splash.SplashInjector;
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity;

/**
 * The context-available hook of the Hilt activity bases; kind 2 injects SplashActivity's fields
 * once, when it first gets a context (before onCreate).
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    /**
     * The listening activity; kind 2 casts it both to the Hilt base and to SplashActivity, so it
     * must be both.
     */
    private final Object owner;
    private final int kind;

    public ContextAvailableListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (kind == 2) {
            // With kind 2, an owner that is not a HiltActivityBase fails here with
            // ClassCastException.
            HiltActivityBase base = (HiltActivityBase) owner;
            if (!base.injected) {
                // The flag is set before injecting, so a later context callback skips injection,
                // even one that follows a failed injection.
                base.injected = true;
                // generatedComponent is cast through SplashActivityInjector to the registry, which
                // offers the activity's own bindings and, through component, the application-wide
                // providers.
                AppComponentRegistry activityComponent = (AppComponentRegistry) (SplashActivityInjector) base.generatedComponent();
                AppComponent appComponent = activityComponent.component;
                SplashActivity activity = (SplashActivity) owner;
                // Each provider's get result is cast to the type of the field it fills; these
                // objects come from the application-level graph, not from the activity.
                SplashInjector.injectPresenter(activity, (ConnectivityChecker) appComponent.connectivityCheckerProvider.get());
                SplashInjector.injectRouter(activity, activityComponent.webViewController());
                SplashInjector.injectNavigator(activity, (SessionManager2) appComponent.sessionManagerProvider.get());
                SplashInjector.injectFactory(activity, (NetworkMonitor) appComponent.networkMonitorProvider.get());
                SplashInjector.injectDelegate(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            }
        }
    }
}
