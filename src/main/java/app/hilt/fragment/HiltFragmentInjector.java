/*
 * Static helpers that injectOnce in HiltDialogFragmentBase uses to place dependencies into a
 * PremiumPopupFragment; only injectHelper stores anything.
 */
package app.hilt.fragment;

import app.manager.ConnectivityChecker;
import app.webclient.WebViewController;

public abstract class HiltFragmentInjector {
    // The fragment does not keep this value.
    public static void checkSource(PremiumPopupFragment premiumPopupFragment, ConnectivityChecker connectivityChecker) {
    }

    public static void injectHelper(PremiumPopupFragment premiumPopupFragment, WebViewController webViewController) {
        premiumPopupFragment.webViewClient = webViewController;
    }
}
