package com.appsflyer.oaid;

import android.content.Context;

/** Stand-in for AppsFlyer's optional OAID module (not served): no OAID provider, so no id. */
public class OaidClient {
    public OaidClient(Context context) {
    }

    public void setLogging(boolean enabled) {
    }

    public Info fetch() { return null; }

    public static class Info {
        public String getId() { return null; }
        public Boolean getLat() { return null; }
    }
}
