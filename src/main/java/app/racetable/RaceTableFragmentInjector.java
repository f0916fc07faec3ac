/*
 * Static setters that give a RaceTableFragment its four collaborators by writing its fields
 * directly; each call sets one field, independent of the others.
 */
package app.racetable;

import app.analytics.AnalyticsTracker;
import app.manager.ConnectivityChecker;
import app.sharedprefs.SharedPrefsHolder;
import app.webclient.WebViewController;
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment;

public abstract class RaceTableFragmentInjector {
   /**
    * Setter names differ from the fields they fill; the parameter type shows which field is
    * written, here appManager.
    */
   public static void setDataProvider(RaceTableFragment fragment, ConnectivityChecker appManager) {
      fragment.appManager = appManager;
   }

   public static void setRaceInfoSource(RaceTableFragment fragment, AnalyticsTracker firebaseAnalytics) {
      fragment.firebaseAnalytics = firebaseAnalytics;
   }

   public static void setAdListener(RaceTableFragment fragment, SharedPrefsHolder raceSharedPrefsDataSource) {
      fragment.raceSharedPrefsDataSource = raceSharedPrefsDataSource;
   }

   public static void setSettingsProvider(RaceTableFragment fragment, WebViewController webViewClient) {
      fragment.webViewClient = webViewClient;
   }
}
