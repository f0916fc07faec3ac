// Stand-in for firebase-perf's com.google.firebase.perf.logging.AndroidLogger (not served by any
// registry): the logger singleton, writing to android.util.Log.
package com.google.firebase.perf.logging;

import android.util.Log;

public class AndroidLogger {
    private static volatile AndroidLogger instance;

    public static AndroidLogger getInstance() {
        if (instance == null) {
            synchronized (AndroidLogger.class) {
                if (instance == null) {
                    instance = new AndroidLogger();
                }
            }
        }
        return instance;
    }

    /**
     * This always writes, unlike the SDK's logger, which writes only when logcat output is
     * enabled.
     */
    public void debug(String msg) {
        Log.d("FirebasePerformance", msg);
    }
}
