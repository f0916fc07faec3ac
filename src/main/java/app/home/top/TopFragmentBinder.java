/*
 * Injects a connectivity checker into a top fragment by assigning the fragment's public field
 * directly.
 */
package app.home.top;

import app.manager.ConnectivityChecker;

import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopFragment;

public abstract class TopFragmentBinder {
    public static void setViewModel(TopFragment topFragment, ConnectivityChecker appManager) {
        topFragment.appManager = appManager;
    }
}
