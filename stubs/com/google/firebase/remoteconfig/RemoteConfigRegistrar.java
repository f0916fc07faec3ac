// Stand-in for firebase-config's com.google.firebase.remoteconfig.RemoteConfigRegistrar (not served by any registry). Only the shrunk static
// factory "a" that the app's component registrar calls; with the SDK absent it makes a plain
// placeholder component.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;

public class RemoteConfigRegistrar {
    public static Object a(ComponentContainer container) {
        return new Object();
    }
}
