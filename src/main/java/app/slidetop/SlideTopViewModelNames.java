/*
 * Returns the full name of a view model class as a fixed string.
 */
package app.slidetop;

public abstract class SlideTopViewModelNames {
  public static String viewModelClassName() {
    return "jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopViewModel";
  }
}
