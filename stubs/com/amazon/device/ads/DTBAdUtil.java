// Stand-in for APS's com.amazon.device.ads.DTBAdUtil (not served by any registry). Only the members
// the app calls.
package com.amazon.device.ads;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class DTBAdUtil {
    private DTBAdUtil() {
    }

    public static AdManagerAdRequest.Builder createAdManagerAdRequestBuilder(DTBAdResponse response) {
        // Ignores the response; APS adds the bid's targeting to the builder.
        return new AdManagerAdRequest.Builder();
    }
}
