/*
 * Declares the call that reports a session's module as completed, which may throw
 * LocalTestingException, and a shared logger that formats the message with String.format and
 * writes it to the Android log under the AssetPackManager tag.
 */
package oblanex;

import android.util.Log;

import com.google.android.play.core.common.LocalTestingException;

/**
 * Stands in for Play Asset Delivery's internal module-completion handler, which the shrinker folded
 * into the app as oblanex.ModuleCompletionHandler (not part of the library's public API). Only the
 * members app.ui.ViewTask (kind 1) uses.
 */
public abstract class ModuleCompletionHandler {

    /** The library's logger for this handler. */
    public static final Logger logger = new Logger();

    /** Tells the asset-pack service that the module of the session has finished. */
    public abstract void notifyModuleCompleted(int sessionId, String moduleName) throws LocalTestingException;

    /** Logs at the given android.util.Log priority, the message formatted with args. */
    public static final class Logger {
        public void d(int priority, String message, Object[] args) {
            Log.println(priority, "AssetPackManager", String.format(message, args));
        }
    }
}
