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
        handler.post(
            androidx.fragment.app.b(this, 8)
        )
    }
}
