/*
 * Single helper that stores a WebView controller in the popup fragment's webviewClient field.
 */
package app.dalvimex;

import app.webclient.WebViewController;
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.PopupLikeFragment;

public abstract class PopupLikeFragmentBinder {
  public static void setModel(PopupLikeFragment factory, WebViewController model) {
    factory.webviewClient = model;
  }
}
