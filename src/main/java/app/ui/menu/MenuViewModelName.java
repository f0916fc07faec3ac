/*
 * Returns the fully qualified menu view model class name as constant text.
 */
package app.ui.menu;

public abstract class MenuViewModelName {
    public static String getViewModelClassName() {
        return "jp.co.welrefen.netkeiba.ui.main.fragment.menu.MenuViewModel";
    }
}
