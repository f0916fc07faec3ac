package com.android.installreferrer.api;

import android.content.Context;

/**
 * Stand-in for the Play Install Referrer library (not served): there is no Play Store here, so a
 * connection always finishes with FEATURE_NOT_SUPPORTED.
 */
public class InstallReferrerClient {
    public static final int FEATURE_NOT_SUPPORTED = 2;

    public static Builder newBuilder(Context context) { return new Builder(); }

    public void startConnection(InstallReferrerStateListener listener) {
        // Calls the listener synchronously; the Play library answers asynchronously, once its
        // service binds.
        listener.onInstallReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
    }

    public boolean isReady() { return false; }

    public void endConnection() {
    }

    public ReferrerDetails getInstallReferrer() { return new ReferrerDetails(); }

    public static final class Builder {
        public InstallReferrerClient build() { return new InstallReferrerClient(); }
    }
}
