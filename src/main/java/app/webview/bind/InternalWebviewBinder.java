/*
 * Injects a URL action handler, a connectivity checker and a session store into an internal
 * webview fragment. Each setter assigns one public field of the fragment and does nothing else.
 */
package app.webview.bind;

import app.session.SessionManager2;
import app.manager.ConnectivityChecker;
import app.webclient.UrlActionHandler;

import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment;

public abstract class InternalWebviewBinder {
    public static void setListener(InternalWebviewFragment fragment, UrlActionHandler listener) {
        fragment.appDeeplink = listener;
    }

    public static void setViewModel(InternalWebviewFragment fragment, ConnectivityChecker appManager) {
        fragment.appManager = appManager;
    }

    public static void setPresenter(InternalWebviewFragment fragment, SessionManager2 sp) {
        fragment.cookieSharedPrefsDataSource = sp;
    }

}
