package app.billing.callbacks;

import app.manager.ConnectivityChecker;
import app.webclient.WebViewController;

/**
 * Field setters used by InjectableFragment.inject. Each overwrites its field with no checks.
 */
public abstract class FragmentInjector {

    public static void injectPresenter(
            DialogFragmentHost dialogFragmentHost,
            ConnectivityChecker appManager) {
        dialogFragmentHost.connectivityChecker = appManager;
    }

    public static void injectNavigator(
            DialogFragmentHost dialogFragmentHost,
            WebViewController navigator) {
        dialogFragmentHost.webViewClient = navigator;
    }
}
