// Stand-in for PubMatic OpenWrap's SDK-wide settings singleton (POBSDKConfig), under the shrunk
// name com.pubmatic.sdk.common.g_2 that the app uses, with the shrunk fields it reads and sets:
// a location access allowed, b secure (https) creatives requested, c advertising id allowed,
// d the application info (store URL ...), e the external user ids by source, h the shared
// network info.
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;
import java.util.Map;

public class g_2 {
    private static volatile g_2 instance;

    public static Object h;

    public boolean a;
    public boolean b;
    public boolean c = true;
    public POBApplicationInfo d;
    public Map e;

    public static g_2 g() {
        if (instance == null) {
            synchronized (g_2.class) {
                if (instance == null) {
                    instance = new g_2();
                }
            }
        }
        return instance;
    }
}
