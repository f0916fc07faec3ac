/*
 * Static setters that write dependencies into a LiveFragment's fields: injectFactory sets
 * appManager to the ConnectivityChecker, and injectViewModel sets webViewClient to the
 * WebViewController.
 */
package app.live;

import app.manager.ConnectivityChecker;
import app.webclient.WebViewController;

import jp.co.welrefen.netkeiba.ui.main.fragment.live.LiveFragment;

public abstract class LiveFragmentInjector {
    public static void injectFactory(LiveFragment fragment, ConnectivityChecker appManager) {
        fragment.appManager = appManager;
    }

    public static void injectViewModel(LiveFragment fragment, WebViewController webViewClient) {
        fragment.webViewClient = webViewClient;
    }
}
