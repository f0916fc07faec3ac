// Stand-in for firebase-perf's com.google.firebase.perf.FirebasePerfRegistrar (not served by any registry). Only the shrunk static
// factory "a" that the app's component registrar calls; with the SDK absent it makes a plain
// placeholder component.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public class FirebasePerfRegistrar {
    public static Object a(ComponentContainer container) {
        return new Object();
    }
}
