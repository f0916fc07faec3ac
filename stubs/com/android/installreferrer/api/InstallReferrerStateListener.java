package com.android.installreferrer.api;

/** Stand-in for the Play Install Referrer library's listener (library not served). */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
