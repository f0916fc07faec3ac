package app.webbridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

class JavascriptBridge {
    val handler = Handler(Looper.getMainLooper())
    val jsPrefix = "javascript:"

    /**
     * Runs on a WebView thread; posting moves the work onto the main thread.
     */
    @JavascriptInterface
    fun receive(value: String) {
        // The posted task captured only this bridge, which holds no listener, so it has no effect
        // beyond the hop to the main thread.
        handler.post {}
    }
}
