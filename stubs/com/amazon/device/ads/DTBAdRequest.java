// Stand-in for APS's com.amazon.device.ads.DTBAdRequest (not served by any registry). Only the
// members the app calls. It bids nothing: every loadAd answers "no fill" through the callback's
// onFailure, on the main thread, so the app falls back to its plain request.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DTBAdRequest {
    private final List<DTBAdSize> sizes = new ArrayList<>();
    /**
     * Sizes, auto-refresh and stop are only recorded and never read, so nothing refreshes; APS
     * reloads bids on the set interval.
     */
    private int autoRefreshSeconds;
    private boolean autoRefreshPaused;
    private boolean stopped;

    public DTBAdRequest(Context context) {
    }

    public void setSizes(DTBAdSize... adSizes) {
        sizes.clear();
        sizes.addAll(Arrays.asList(adSizes));
    }

    public void setAutoRefresh(int seconds) {
        this.autoRefreshSeconds = seconds;
    }

    public void pauseAutoRefresh() {
        autoRefreshPaused = true;
    }

    public void resumeAutoRefresh() {
        autoRefreshPaused = false;
    }

    public void stop() {
        stopped = true;
    }

    public void loadAd(DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No ad to show")));
    }
}
