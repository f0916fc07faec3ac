// Stand-in for PubMatic OpenWrap's reflective module loader (POBInstanceProvider / utils), under
// the shrunk name com.pubmatic.sdk.common.h_2 that the app uses: a(className) makes an instance of
// an optional SDK module, or returns null when that module is not in the app.
package com.pubmatic.sdk.common;

public class h_2 {
    public static Object a(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }
}
