/*
 * Returns the full name of a view model class as a fixed string.
 */
package app.dalvimex;

public abstract class GalnoVelPageViewModelNames {
  public static String viewModelClassName() {
    return "jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageViewModel";
  }
}
