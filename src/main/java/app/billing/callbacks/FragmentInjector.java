/*
 * Static setters that store a ConnectivityChecker and a WebViewController into fields of a
 * PopupDialogBottomSheetFragment. InjectableFragment.inject calls both, once per fragment.
 */
package app.billing.callbacks;

import app.manager.ConnectivityChecker;
import app.webclient.WebViewController;

public abstract class FragmentInjector {

    public static void injectPresenter(
            PopupDialogBottomSheetFragment dialogFragmentHost,
            ConnectivityChecker appManager) {
        dialogFragmentHost.connectivityChecker = appManager;
    }

    public static void injectNavigator(
            PopupDialogBottomSheetFragment dialogFragmentHost,
            WebViewController navigator) {
        dialogFragmentHost.webViewClient = navigator;
    }
}
