/*
 * Supplies the fully qualified class name string of the top view model.
 */
package app.home.top;

public abstract class TopViewModelNames {
    public static String getViewModelName() {
        return "jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopViewModel";
    }
}
