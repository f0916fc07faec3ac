// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.MobileAds (not served by any
// registry). Only the members the app calls. Initialising completes at once, with no adapters.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static boolean appMuted;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }

    /**
     * The flag is only stored here, while the SDK's call mutes the sound of video ads.
     */
    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }
}
