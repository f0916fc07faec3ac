/*
 * Exposes four methods to page JavaScript and forwards each call, with its arguments unchanged, to
 * the handler given at construction. Return values are dropped.
 */
package app.webview

import android.webkit.JavascriptInterface
import app.racetable.RaceTableFunction

class WebviewJsBridge(callBackDownload: RaceTableFunction, callBackDelete: WebviewActionHandler, onDownloadedVideoClick: WebviewActionHandler, callbackShareImage: ShareImageHandler) {
    val callBackDownload: Function2<String, String, Any?>
    val callBackDelete: Function1<String, Any?>
    val onDownloadedVideoClick: Function1<String, Any?>
    val callbackShareImage: Function3<String, String, String, Any?>

    init {
        this.callBackDownload = callBackDownload
        this.callBackDelete = callBackDelete
        this.onDownloadedVideoClick = onDownloadedVideoClick
        this.callbackShareImage = callbackShareImage
    }

    /**
     * WebView calls these methods on its own background thread, not the main thread. Their names
     * are what page scripts call, so renaming one breaks the page.
     */
    @JavascriptInterface
    fun deletevideo(fileName: String) {
        this.callBackDelete.invoke(fileName)
    }

    @JavascriptInterface
    fun downloadvideo(fileName: String, url: String) {
        this.callBackDownload.invoke(fileName, url)
    }

    @JavascriptInterface
    fun playVideo(id: String) {
        this.onDownloadedVideoClick.invoke(id)
    }

    @JavascriptInterface
    fun shareImage(base64: String, title: String, type: String) {
        this.callbackShareImage.invoke(base64, title, type)
    }
}
