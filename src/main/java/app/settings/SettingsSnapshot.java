/*
 * Copies enabled and timeoutMillis from a Settings2 into final fields, so later changes to that
 * Settings2 do not reach the snapshot.
 */
package app.settings;

public final class SettingsSnapshot {
    public final boolean enabled;
    public final int timeoutMillis;

    public SettingsSnapshot(Settings2 settings, boolean includeVerbose) {
        int pageSize = settings.pageSize;
        int pageOffset = settings.pageOffset;
        if (includeVerbose) {
            int maxPages = settings.maxPages;
        }
        int pageCount = settings.pageCount;
        int timeoutSeconds = settings.timeoutSeconds;
        // From a freshly built Settings2 this gives timeoutMillis 5000 and enabled false.
        this.timeoutMillis = settings.timeoutMillis;
        int batchSize = settings.batchSize;
        this.enabled = settings.enabled;
        boolean cached = settings.cached;
    }
}
