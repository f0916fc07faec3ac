package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the build's
 * registries do not serve. Only the members the app calls; keys are kept in memory and never
 * sent.
 */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final java.util.Map<String, Object> keys = new java.util.HashMap<>();

    private String userId = "";

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    public void setCustomKey(String key, long value) {
        keys.put(key, value);
    }

    public void setCustomKey(String key, int value) {
        keys.put(key, value);
    }
}
