/*
 * Injects a WebViewController by writing the fragment's webViewClient field directly; the abstract
 * class only offers this static helper.
 */
package app.evtefen;

import app.webclient.WebViewController;
import jp.co.welrefen.netkeiba.ui.main.fragment.evtefen.EvteFenFragment;

public abstract class EvteFenFragmentBinder {
  /**
   * Field setter; replaces any controller assigned earlier.
   */
  public static void setModel(EvteFenFragment fragment, WebViewController model) {
    fragment.webViewClient = model;
  }
}
