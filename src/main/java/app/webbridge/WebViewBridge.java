/*
 * Declares the calls between a WebView page and its host. They cover running scripts and named
 * functions, opening and checking URLs, page lifecycle and error notifications, messages, alerts,
 * dialogs and logging. They also cover request and response exchanges tagged with a callback name,
 * form, selection, file and sharing events, key-value storage, and navigation back or to a race
 * and horse pair.
 */
package app.webbridge;

import android.webkit.WebView;

import app.model.enums.YosoTab;

public interface WebViewBridge {
    void evaluateScript(String script, String routingTag);
    void callFunction(String function, String paramsJson);

    void openUrl(String url, String tag);
    /**
     * The only method here that returns a boolean about a URL; the others report or act on one.
     */
    boolean canOpen(String url);
    void handleLink(String url);

    void onUrlChanged(WebView view, String url);
    void onTitleChanged(String title);
    void onPageFinished(WebView view, String url);
    void onError(int errorCode, String description, String failingUrl);

    boolean hasFeature(String feature);
    void postMessage(String message, String origin);

    void logMessage(String message, String type);
    void showAlert(String message);
    void showDialog(String title, String message, String tag);

    void onRequest(String action, String data, String callback);
    void onResponse(String result, String status, String callback);

    void onSubmit(String formData);
    void onCancel(String reason);
    void onRefresh();
    void onReload();

    void onSelect(String value);
    void onSelectItem(String item);
    void onSwitch(String key, String value);
    void onUpdate(String field, String value);

    void onLoad(String resource, String type);
    void onSave(String data, String location);
    void onOpenFile(String path);
    void onShare(String content);

    void onNotify(String message);
    void onEvent(String event);
    void onEventData(String event, String data);

    void onResult(String key, String value);
    void onDismiss2(String url);

    void setItem(String key, String value);
    void removeValue(String key, String value);
    void onPageReady(WebView view);
    void onScriptLoaded(WebView view, String scriptPath);

    void onGalnoVel(String raceId, String horseId);
    void onBack();
    /**
     * The only method taking a YosoTab, which ties the request to a tab value alongside its URL
     * and payload.
     */
    void sendRequest(String url, String payload, YosoTab tab);
}
