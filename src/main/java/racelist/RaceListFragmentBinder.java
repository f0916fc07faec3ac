/*
 * Two static setters that write straight to the fragment's fields with no null check, so the
 * fragment holds exactly what the caller passed.
 */
package racelist;

import app.analytics.AnalyticsTracker;
import app.manager.ConnectivityChecker;
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListFragment;

/**
 * Field setters for RaceListFragment's injected dependencies; each replaces any value set earlier.
 */
public abstract class RaceListFragmentBinder {
  public static void setConnectivityChecker(RaceListFragment fragment, ConnectivityChecker appManager) {
    fragment.appManager = appManager;
  }

  public static void setAnalyticsTracker(RaceListFragment fragment, AnalyticsTracker firebaseAnalytics) {
    fragment.firebaseAnalytics = firebaseAnalytics;
  }
}
