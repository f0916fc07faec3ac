/*
 * Callback that receives a result code and a string parameter from a webview.
 */
package app.webview.bind;

public interface WebviewResultListener {
    void onWebResult(int code, String param);

}
