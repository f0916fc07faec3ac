/*
 * Static setters that give a GalnoVelModeFragment its collaborators, each one writing a single
 * dependency straight into a public field of the fragment. Nothing checks for null, and a second
 * call replaces the earlier value.
 */
package app.galnovel.ui;

import app.analytics.AnalyticsTracker;
import app.manager.ConnectivityChecker;
import app.session.SessionManager2;
import app.webclient.WebViewController;
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment;

public abstract class GalnoVelModeInjector {
    public static void injectConnectivityChecker(GalnoVelModeFragment galnoVelModeFragment, ConnectivityChecker connectivityChecker) {
        // The fragment's field names do not match the injected types, so find a field by the
        // assignment here, not by its name.
        galnoVelModeFragment.appManager = connectivityChecker;
    }

    public static void injectAnalyticsTracker(GalnoVelModeFragment galnoVelModeFragment, AnalyticsTracker analyticsTracker) {
        galnoVelModeFragment.firebaseAnalytics = analyticsTracker;
    }

    public static void injectSessionManager(GalnoVelModeFragment galnoVelModeFragment, SessionManager2 sessionManager2) {
        galnoVelModeFragment.cookieSharedPrefsDataSource = sessionManager2;
    }

    public static void injectWebViewController(GalnoVelModeFragment galnoVelModeFragment, WebViewController webViewController) {
        galnoVelModeFragment.webViewClient = webViewController;
    }
}
