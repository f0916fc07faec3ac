/*
 * Provides a lazily created shared checker that decides whether a persisted installation entry's
 * auth token should be treated as expired.
 */
package app.expiry;

import android.text.TextUtils;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.time.SystemClock;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class ExpiryChecker {

    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);

    public static ExpiryChecker instance;
    public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public final SystemClock cache;

    /**
     * The checker always wraps the shared SystemClock instance.
     */
    public static ExpiryChecker getInstance() {

        final SystemClock cache = SystemClock.getInstance();

        // The clock is fetched on every call but used only when the first instance is built.
        if (instance == null) {
            instance = new ExpiryChecker(cache);
        }

        return instance;
    }

    public ExpiryChecker(final SystemClock cache) {
        this.cache = cache;
    }

    // An entry without data, or one that ends within the next hour, counts as expired.
    public final boolean isExpired(final PersistedInstallationEntry entry) {

        if (TextUtils.isEmpty(entry.getAuthToken())) {
            return true;
        }

        // Times are compared in seconds. Example: a token created at 1000 with a lifetime of 3600
        // ends at 4600; at now 1500 the limit is 5100, so the entry counts as expired.
        final long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        return (entry.getTokenCreationEpochInSecs() + entry.getExpiresInSecs()) < now + ExpiryChecker.ONE_HOUR_SECONDS;
    }
}
