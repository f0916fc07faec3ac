// Stand-in for firebase-perf's com.google.firebase.perf.config.RemoteConfigManager (not served by
// any registry). Only the shrunk static entry points the app calls: a (fetch succeeded) and b
// (fetch failed). With no remote config behind it, it records only the outcome.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private boolean lastFetchSucceeded;
    private Exception lastFetchError;

    public static void a(RemoteConfigManager manager, Boolean activated) {
        manager.lastFetchSucceeded = true;
        manager.lastFetchError = null;
    }

    public static void b(RemoteConfigManager manager, Exception error) {
        manager.lastFetchSucceeded = false;
        manager.lastFetchError = error;
    }
}
