/*
 * Static helpers for the page fragment: setPageModel stores the given session manager in the
 * fragment's cookieSharedPrefsDataSource field, and bindPageCallbacks only touches the fragment.
 */
package app.dalvimex;

import app.manager.ConnectivityChecker;
import app.session.SessionManager2;
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageFragment;

public abstract class GalnoVelPageBinder {
  public static void bindPageCallbacks(final GalnoVelPageFragment factory,
      final ConnectivityChecker helper) {
    factory.getClass();
  }

  public static void setPageModel(GalnoVelPageFragment factory, SessionManager2 model) {
    factory.cookieSharedPrefsDataSource = model;
  }
}
