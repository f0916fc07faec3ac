package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandlers {

    /**
     * runCatching leaves the holder null if creating the handler throws, so a reflection failure
     * cannot break initialization of this object.
     */
    private val continuationHolder =
        runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Creates a handler whose messages are not subject to vsync barriers, falling back to a
     * plain handler when neither the API 28 factory nor the hidden constructor is available.
     */
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 there is no fallback, so a reflection failure here propagates to the
            // caller.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                constructor.newInstance(looper, null, true)
            } catch (noSuchMethodException: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
