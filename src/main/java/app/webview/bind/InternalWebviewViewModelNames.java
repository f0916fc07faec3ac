/*
 * Supplies the fully qualified class name string of the internal webview view model.
 */
package app.webview.bind;

public abstract class InternalWebviewViewModelNames {
    public static String getViewModelName() {
        return "jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewViewModel";
    }
}
