/*
 * Static setters, one per dependency, that store collaborators directly into SplashActivity
 * fields. Each only assigns and does no checking, so a null argument is stored as null.
 */
package app.splash;

import app.analytics.AnalyticsTracker;
import app.analytics.NetworkMonitor;
import app.manager.ConnectivityChecker;
import app.session.SessionManager2;
import app.webclient.WebViewController;

import jp.co.welrefen.netkeiba.ui.splash.SplashActivity;

public abstract class SplashInjector {

    public static void injectPresenter(
            SplashActivity splashActivity,
            ConnectivityChecker appManager) {
        splashActivity.appManager = appManager;
    }

    /**
     * Stores the SessionManager2 in the cookieSharedPrefsDataSource field.
     */
    public static void injectNavigator(
            SplashActivity splashActivity,
            SessionManager2 cookieSharedPrefsDataSource) {
        splashActivity.cookieSharedPrefsDataSource = cookieSharedPrefsDataSource;
    }

    public static void injectDelegate(
            SplashActivity splashActivity,
            AnalyticsTracker firebaseAnalytics) {
        splashActivity.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Stores the NetworkMonitor in the networkConnectionUtil field.
     */
    public static void injectFactory(
            SplashActivity splashActivity,
            NetworkMonitor networkConnectionUtil) {
        splashActivity.networkConnectionUtil = networkConnectionUtil;
    }

    public static void injectRouter(
            SplashActivity splashActivity,
            WebViewController webViewClient) {
        splashActivity.webViewClient = webViewClient;
    }
}
