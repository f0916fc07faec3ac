// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdRequest (not served by
// any registry). Only the members the app calls.
package com.google.android.gms.ads;

public class AdRequest {
    /** The SDK's error code for "no ad to show". */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
