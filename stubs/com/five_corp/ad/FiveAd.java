// Stand-in for FiveAd's com.five_corp.ad.FiveAd (not served by any registry). Only the members the
// app calls; it keeps the config and loads nothing.
package com.five_corp.ad;

import android.content.Context;

public final class FiveAd {
    private static FiveAdConfig config;

    private FiveAd() {
    }

    public static void initialize(Context context, FiveAdConfig fiveAdConfig) {
        config = fiveAdConfig;
    }
}
