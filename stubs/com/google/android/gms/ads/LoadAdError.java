// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.LoadAdError (not served by
// any registry). Only the members the app calls.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** What every stand-in load answers: the SDK's "no fill". */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
