/*
 * Keeps a lazily created SharedPreferences handle and writes single long, float or string entries
 * to it. initialize hands a task to the executor while the handle is null and a context is given.
 * Each put method first triggers that with the Firebase application context, then rechecks the
 * handle. If the handle is still null it returns without writing, so a write made before the
 * handle is ready is lost rather than queued.
 */
package dranetec;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.logging.AndroidLogger;

import java.util.concurrent.ExecutorService;

public final class LocalConfigStore {
    public static final AndroidLogger logger = AndroidLogger.getInstance();
    public static LocalConfigStore instance;
    public final ExecutorService executor;
    /**
     * Volatile, so the unsynchronized null checks in the put methods see a handle that was
     * assigned on another thread.
     */
    public volatile SharedPreferences prefs;

    public LocalConfigStore(ExecutorService executorService) {
        this.executor = executorService;
    }

    /**
     * Returns null when FirebaseApp.getInstance() throws IllegalStateException; otherwise returns
     * that app's context.
     */
    public static Context getApplicationContext() {
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException unused) {
            return null;
        }
        FirebaseApp app = FirebaseApp.getInstance();
        return app.getApplicationContext();
    }

    public final synchronized void initialize(Context context) {
        if (this.prefs == null && context != null) {
            this.executor.execute(new androidx.browser.trusted.c_2(15, this, context));
        }
    }

    /**
     * Parameter order is value then key here, but key then value in putFloat2.
     */
    public final void putLong2(long value, String str) {
        if (this.prefs == null) {
            initialize(getApplicationContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putLong(str, value).apply();
    }

    public final void putFloat2(String str, float value) {
        if (this.prefs == null) {
            initialize(getApplicationContext());
            if (this.prefs == null) {
                return;
            }
        }
        this.prefs.edit().putFloat(str, value).apply();
    }

    public final void putString2(String str, String str2) {
        if (this.prefs == null) {
            initialize(getApplicationContext());
            if (this.prefs == null) {
                return;
            }
        }
        // A null value removes the key, so putString2("k", null) leaves no entry at all rather
        // than a stored null.
        if (str2 == null) {
            this.prefs.edit().remove(str).apply();
        } else {
            this.prefs.edit().putString(str, str2).apply();
        }
    }
}
