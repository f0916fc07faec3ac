package com.appsflyer.lvl;

import android.content.Context;

/**
 * Stand-in for AppsFlyer's optional licence-verification library (com.appsflyer:lvl, not served),
 * which the AppsFlyer SDK calls at init. There is no licence server here: every check is refused
 * through the listener.
 */
public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    /** The SDK's callback for a licence check. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("Licence verification is not available."));
    }
}
