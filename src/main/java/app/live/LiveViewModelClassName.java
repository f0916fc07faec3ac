/*
 * Returns LiveViewModel's fully qualified class name as a fixed string.
 */
package app.live;

public abstract class LiveViewModelClassName {
    public static String getViewModelName() {
        return "jp.co.welrefen.netkeiba.ui.main.fragment.live.LiveViewModel";
    }
}
