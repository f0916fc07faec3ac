package com.miui.referrer.api;

/** Stand-in for the Xiaomi GetApps referrer library's listener (library not served). */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
