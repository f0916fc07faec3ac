package dranetec;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;

public final class LocalConfigStore {
    public static final m5.a_2 logger = m5.a_2.d();
    public static LocalConfigStore instance;
    public final ExecutorService executor;
    /**
     * Volatile, so a value written on another thread is seen by the null checks in the put
     * methods.
     */
    public volatile SharedPreferences prefs;

    public LocalConfigStore(ExecutorService executorService) {
        this.executor = executorService;
    }

    /**
     * Returns null when l4.g_2.c() throws IllegalStateException; otherwise returns field a of that
     * object.
     */
    public static Context getApplicationContext() {
        try {
            l4.g_2.c();
        } catch (IllegalStateException unused) {
            return null;
        }
        l4.g_2 app = l4.g_2.c();
        app.a();
        return app.a;
    }

    /**
     * Schedules work only while prefs is null and a context is given. The work runs on the
     * executor, so prefs can still be null right after this returns.
     */
    public final synchronized void initialize(Context context) {
        if (this.prefs == null && context != null) {
            this.executor.execute(new androidx.browser.trusted.c_2(15, this, context));
        }
    }

    public final void putLong2(long value, String str) {
        if (this.prefs == null) {
            initialize(getApplicationContext());
            // A write is dropped, not queued, while prefs is still null.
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
        // A null value removes the key instead of storing it.
        if (str2 == null) {
            this.prefs.edit().remove(str).apply();
        } else {
            this.prefs.edit().putString(str, str2).apply();
        }
    }
}
