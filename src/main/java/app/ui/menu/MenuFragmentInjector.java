/*
 * Static setters that assign dependencies straight onto a MenuFragment's fields:
 * injectMenuPresenter sets appManager and injectViewModel sets webViewClient, each overwriting any
 * earlier value.
 */
package app.ui.menu;

import app.manager.ConnectivityChecker;
import app.webclient.WebViewController;

import jp.co.welrefen.netkeiba.ui.main.fragment.menu.MenuFragment;

public abstract class MenuFragmentInjector {
    public static void injectMenuPresenter(MenuFragment fragment, ConnectivityChecker appManager) {
        fragment.appManager = appManager;
    }

    public static void injectViewModel(MenuFragment fragment, WebViewController webViewClient) {
        fragment.webViewClient = webViewClient;
    }
}
