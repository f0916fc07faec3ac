/*
 * A mutable settings holder. The constructor fixes pageSize and pageOffset and sets batchSize to
 * 5, maxPages to 1, timeoutSeconds to 7, timeoutMillis to 5000 and maxDelayMillis to 10000, with
 * enabled and cached false. pageCount keeps Java's default of 0.
 */
package app.settings;

public final class Settings2 {
    public boolean enabled;
    public int batchSize;
    public final int pageSize;
    public final int pageOffset;
    public int maxPages;
    public int pageCount;
    public int timeoutSeconds;
    public int timeoutMillis;
    public boolean cached;
    public int maxDelayMillis;

    public Settings2(int pageSize, int pageOffset) {
        this.batchSize = 5;
        this.enabled = false;
        this.cached = false;
        this.pageSize = pageSize;
        this.pageOffset = pageOffset;
        this.maxPages = 1;
        this.timeoutSeconds = 7;
        this.timeoutMillis = 5000;
        this.maxDelayMillis = 10000;
    }
}
